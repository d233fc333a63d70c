package ui;

import e.i_2;

public abstract class BackKeyActivity extends i_2 {

  @Override
  public final boolean E() {
    onBackPressed();
    return true;
  }
}
