/*
 * Feeds a RecyclerView with one mixed list of post items and native ad items. getItemViewType maps
 * each item's value class to a type number, onCreateViewHolder inflates the row layout and holder
 * for that number, and onBindViewHolder hands the item to the holder's bind, which tags the row
 * with the item and fills it. Post rows load their image through the shared ImageLoader and route
 * clicks to the OnPostClickListener given at construction, while ad rows are drawn by the renderer
 * chosen for each ad. setItems replaces the whole list, and addAd inserts a single ad into the
 * current one.
 */
package com.talvovan.speedtest.board.adapters;

import android.support.v7.widget.RecyclerView;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.talvovan.speedtest.R;
import com.talvovan.speedtest.board.renderers.AdBoardRendererSelector;
import com.lordavio.board.domain.model.NotifiedPost;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class BoardAdapter extends RecyclerView.Adapter<BoardAdapter.BaseHolder> {

    private final com.nostra13.universalimageloader.core.DisplayImageOptions displayOptions;
    private final ImageLoader imageLoader;
    /**
     * Holds posts and ads together in display order, and RecyclerView positions index straight
     * into it. Changes made elsewhere without a notify call would leave the view out of step.
     */
    private List<ListItem> items = new ArrayList<>();
    final OnPostClickListener listener;
    /**
     * One selector instance is shared by every AdHolder of this adapter.
     */
    private AdBoardRendererSelector adRenderer = new AdBoardRendererSelector();

    public BoardAdapter(ImageLoader imageLoader, com.nostra13.universalimageloader.core.DisplayImageOptions displayOptions, OnPostClickListener listener) {
        this.imageLoader = imageLoader;
        this.displayOptions = displayOptions;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(BaseHolder holder, int position) {
        bindHolder(holder, position);
    }

    @Override
    public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public BaseHolder createHolder(ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return inflateHolder(parent, viewType, inflater);
    }

    private BaseHolder inflateHolder(ViewGroup parent, int viewType, LayoutInflater inflater) {
        BaseHolder holder;

        // These numbers must match those returned by getItemViewType: 1 is an app-install ad, 2 a
        // content ad, anything else a post. Both ad kinds use AdHolder and differ only in the
        // inflated layout.
        switch (viewType) {
            case 1:
                View adAppView = inflater.inflate(R.layout.board_item_ad_app, parent, false);
                holder = new AdHolder(adAppView);
                break;
            case 2:
                View adContentView = inflater.inflate(R.layout.board_item_ad_content, parent, false);
                holder = new AdHolder(adContentView);
                break;
            default:
                View postView = inflater.inflate(R.layout.board_item_post, parent, false);
                holder = new PostHolder(postView);
                break;
        }

        return holder;
    }

    public void bindHolder(BaseHolder holder, int position) {
        // The holder and the item agree in kind because both were chosen from the value class at
        // the same position through getItemViewType.
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        ListItem item = items.get(position);
        // Checks run in order, and a value of none of the three kinds falls back to 0, the post
        // type.
        if (item.getValue() instanceof NotifiedPost) {
            return 0;
        } else if (item.getValue() instanceof NativeAppInstallAd) {
            return 1;
        } else if (item.getValue() instanceof NativeContentAd) {
            return 2;
        }

        return 0;
    }

    public void setItems(Collection<ListItem<NotifiedPost>> items) {
        // Clearing first also drops any ads that addAd inserted, and notifyDataSetChanged then
        // redraws every row.
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    // Inserts the ad as the third item, or at the end when the list is shorter.
    public void addAd(ListItem<com.google.android.gms.ads.formats.NativeAd> ads) {
        // Example: with 5 items the ad goes to index 2, between the second and third post; with 1
        // item it goes to index 1, the end; with 0 items it goes to index 0.
        int position = 2;

        if (items.size() <= 2) {
            position = items.size();
        }

        items.add(position, ads);
        // Only the new row is announced, so the rows already shown are not rebound.
        notifyItemInserted(position);
    }

    public abstract class BaseHolder<T> extends RecyclerView.ViewHolder {

        public BaseHolder(View itemView) {
            super(itemView);
        }

        protected void bind(ListItem<T> item) {
            // Tagging the root view lets click handlers recover the bound ListItem from the
            // clicked View; subclasses call super.bind first so the tag is set before they fill
            // the row.
            this.itemView.setTag(item);
        }
    }

    class PostHolder extends BaseHolder<NotifiedPost> {
        @Bind(R.id.post_title)
        TextView postTitleView;
        @Bind(R.id.post_short_description)
        TextView postShortDescription;
        @Bind(R.id.post_date)
        TextView postDate;
        @Bind(R.id.post_image)
        ImageView postImageView;

        // Lets the click listeners reach the adapter that owns this holder.
        final BoardAdapter adapter = BoardAdapter.this;

        public PostHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        protected void bind(ListItem<NotifiedPost> item) {
            super.bind(item);
            NotifiedPost post = item.getValue();
            postTitleView.setText(post.getTitle());
            postShortDescription.setText(post.getShortDescription());
            postDate.setText(formatRelativeTime(post.getNotificationDate()));
            // Loads the image asynchronously into postImageView with the adapter's display
            // options.
            imageLoader.displayImage(post.getImageUrl(), postImageView, displayOptions);
            // New listeners are made on every bind; each keeps this holder and reads the adapter's
            // listener field only when the click happens.
            this.itemView.setOnClickListener(new PostClickListener(this));
            this.itemView.setOnLongClickListener(new PostLongClickListener(this));
        }
    }

    class AdHolder extends BaseHolder<com.google.android.gms.ads.formats.NativeAd> {

        public AdHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


        @Override
        protected void bind(ListItem<com.google.android.gms.ads.formats.NativeAd> item) {
            super.bind(item);
            com.google.android.gms.ads.formats.NativeAd nativeAd = item.getValue();
            // The renderer is chosen from the ad object itself and fills the inflated row, so the
            // layout picked in inflateHolder must suit that renderer.
            adRenderer.getRenderer(nativeAd).render(itemView, nativeAd);
        }
    }

    /**
     * Both callbacks receive the row View, whose tag holds the ListItem bound to it.
     */
    public interface OnPostClickListener {
        void onPostClick(View view);

        void onPostLongClick(View view);
    }

    private CharSequence formatRelativeTime(long date) {
        // Times are shown relative to now in steps of at least a minute; the numeric-date and
        // show-year flags apply when Android formats the time as a date instead of a relative
        // span.
        return DateUtils.getRelativeTimeSpanString(date,
                System.currentTimeMillis(),
                DateUtils.MINUTE_IN_MILLIS,
                DateUtils.FORMAT_NUMERIC_DATE | DateUtils.FORMAT_SHOW_YEAR
        );
    }
}
