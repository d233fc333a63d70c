/*
 * Shows a list of anime as title-and-image rows, loading each image through Glide from the item's
 * image string. Binding stores the item on its holder, so a tap acts on whatever item the row
 * currently shows. A tap first logs a select-content analytics event through the instance created
 * in the constructor, then opens PacksActivity with the item's id under "packId" and its title
 * under "title".
 */
package app.stickers.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.telnono.anime.stickers.R;
import com.telnono.anime.stickers.activity.PacksActivity;
import com.telnono.anime.stickers.model.Anime;

import java.util.List;

import com.google.android.gms.internal.measurement.MeasurementService;
import com.google.android.gms.internal.measurement.LogEventTask;

public final class AnimeAdapter extends RecyclerView.Adapter {

    /**
     * The list is read directly by position in binding and counting, so its size must match what
     * the RecyclerView has been told.
     */
    public List<Anime> animes;
    public Context context;
    public FirebaseAnalytics analytics;

    public AnimeAdapter(Context context, List<Anime> animes) {
        // Created once per adapter, then reused for every tap logged through sendScreenEvent.
        this.analytics= FirebaseAnalytics.getInstance(context);
        this.animes = animes;
        this.context = context;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(RecyclerView viewGroup, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        FrameLayout view = (FrameLayout) inflater.inflate(R.layout.anime, viewGroup, false);
        return new AnimeHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int pos) {
        AnimeHolder holder = (AnimeHolder) viewHolder;
        final Anime anime = animes.get(pos);

        // Recycled holders are rebound here, so the click handler always sees the item for the
        // current row and not the one the holder was created for.
        holder.anime = anime;
        holder.titleView.setText(anime.getTitle());

        // Checked before any Glide lookup, because the request manager below is fetched for this
        // context.
        if (context == null) {
            throw new NullPointerException("You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
        }
        RequestManager requestManager = com.bumptech.glide.Glide.get(context).requestManagerRetriever.get(context);
        String image = anime.getImage();
        // The request decodes to a Drawable and targets the holder's image view, so a recycled row
        // gets the new image for its current item.
        new RequestBuilder<>(requestManager.glide, requestManager, Drawable.class, requestManager.context)
                .load(image)
                .into(holder.imageView);
    }

    @Override
    public final int getItemCount() {
        return animes.size();
    }

    public final class AnimeHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView titleView;
        public ImageView imageView;

        public Anime anime;

        public AnimeHolder(FrameLayout itemView) {
            super(itemView);

            imageView = itemView.findViewById(R.id.image_anime);
            titleView = itemView.findViewById(R.id.title_cat);
            itemView.setOnClickListener(this);
        }

        @Override
        public final void onClick(View view) {
            // Logged before the activity starts, using the same id and title that go into the
            // intent extras.
            AnimeAdapter.this.sendScreenEvent(anime.getId(),anime.getTitle());
            Intent intent = new Intent(context, PacksActivity.class);
            intent.putExtra("packId", anime.getId());
            intent.putExtra("title", anime.getTitle());
            context.startActivity(intent);
        }
    }
    /**
     * Sends one select-content event whose bundle carries the item id, the item name and the fixed
     * content type "click_category".
     */
    private void sendScreenEvent(String id,String name) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, id);
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, name);
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "click_category");

        MeasurementService measurement = analytics.service;
        // The event is run through the measurement service's execute method rather than called
        // inline on this thread.
        measurement.execute(new LogEventTask(measurement, null, FirebaseAnalytics.Event.SELECT_CONTENT, bundle, false));
    }

}
