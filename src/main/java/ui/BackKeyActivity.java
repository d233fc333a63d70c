/*
 * Makes the toolbar Up button behave like the back key for subclasses.
 */
package ui;

import androidx.appcompat.app.AppCompatActivity;

public abstract class BackKeyActivity extends AppCompatActivity {

  @Override
  public final boolean onSupportNavigateUp() {
    onBackPressed();
    return true;
  }
}
