/*
 * Shows the board screen: a list of posts with ads mixed in, a loading spinner, and an empty state
 * with a floating astronaut and a retry button. Once the view exists, onViewCreated binds the
 * views, injects the presenter, image loader and item mappers, builds the adapter, starts the
 * animation, requests ads and listens for the data-fetched broadcast. The presenter drives the
 * screen through the BoardView methods, the broadcast receiver reports fetch results back to the
 * presenter, and taps on posts go from the adapter to onPostClick and then to the presenter.
 * retryCount is shared with DataFetchedReceiver, which raises it on each failed fetch.
 */
package com.talvovan.speedtest.board.fragments;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talvovan.speedtest.MainApplication;
import com.talvovan.speedtest.R;
import com.talvovan.speedtest.board.NativeAdItemCreator;
import com.talvovan.speedtest.board.NotifiedPostItemCreator;
import com.talvovan.speedtest.board.OutlineItemDecoration;
import com.talvovan.speedtest.board.activities.PostActivity;
import com.talvovan.speedtest.board.adapters.BoardAdapter;
import com.talvovan.speedtest.board.adapters.ListItem;
import com.talvovan.speedtest.board.component.BoardComponent;
import com.talvovan.speedtest.board.component.BoardFragmentComponent;
import com.talvovan.speedtest.board.component.BoardFragmentInjector;
import com.talvovan.speedtest.board.loader.AdLoader;
import com.talvovan.speedtest.board.module.PresenterModule;
import com.talvovan.speedtest.ads.AdRequestProvider;
import com.talvovan.speedtest.services.BoardServiceImpl;
import com.talvovan.speedtest.support.OscillatingInterpolator;
import com.lordavio.board.domain.model.NotifiedPost;
import com.lordavio.board.presenter.BoardPresenter;
import com.lordavio.board.service.BoardService;
import com.lordavio.tracker.Analytics;

import java.util.List;
import java.util.Map;

public class BoardFragment extends Fragment
        implements BoardAdapter.OnPostClickListener, AdLoader.AdLoadListener, BoardPresenter.BoardView {

    @Bind(R.id.astronaut)
    ImageView astronautView;

    @Bind(R.id.board_content_view)
    RecyclerView contentView;

    @Bind(R.id.no_content_available)
    View noContentView;

    @Bind(R.id.pbLoading)
    ProgressBar pbLoading;

    com.nostra13.universalimageloader.core.DisplayImageOptions displayOptions;
    com.nostra13.universalimageloader.core.ImageLoader imageLoader;
    BoardPresenter presenter;
    NotifiedPostItemCreator postMapper;
    NativeAdItemCreator adMapper;
    private BoardAdapter adapter;

    /**
     * When true, the retry button animates the empty state out and the list in instead of asking
     * the presenter to refresh.
     */
    private boolean noContentShown;
    /**
     * Only broadcasts with this action reach dataReceiver.
     */
    private IntentFilter dataFetchedFilter = new IntentFilter("com.lordavio.board.broadcast.action.DATA_FETCHED");
    private BroadcastReceiver dataReceiver = new DataFetchedReceiver(this);
    /**
     * Counts failed fetches since the last manual retry: DataFetchedReceiver increments it before
     * each retryFetch, and onTryAgainClicked resets it to 0.
     */
    int retryCount;
    protected BoardFragmentInjector component;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tips, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Views must be bound before setupRecycler and startAstronautAnimation read contentView
        // and astronautView.
        ButterKnife.bind(this, view);

        // Injection fills presenter, imageLoader, displayOptions and both mappers, which
        // setupRecycler and the later callbacks need.
        injectComponent();

        setupRecycler();

        startAstronautAnimation();
        // An ad that arrives goes into whatever items the adapter holds at that moment, and a
        // later setItems clears it again.
        loadAds();
        registerDataReceiver();



    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here pairs with registerDataReceiver in onViewCreated.
        presenter.onDestroy();
        getActivity().unregisterReceiver(dataReceiver);
    }

    private void loadAds() {
        AdLoader adLoader = new AdLoader(
                getContext(),
                new AdRequestProvider()
        );
        // Loaded ads and failures both come back to this fragment through AdLoadListener.
        adLoader.setListener(this);
        adLoader.loadAds("YOUR_AD_UNIT_ID");
    }

    protected void injectComponent() {
        // PresenterModule gets this fragment, so the presenter it provides can call back through
        // the BoardView methods.
        component = BoardFragmentComponent.builder()
                .initialize(getAppComponent())
                .presenterModule(new PresenterModule(this))
                .build();

        component.inject(this);
    }

    protected void registerDataReceiver() {
        // Registration is skipped when the fragment is not attached to an activity.
        if (getActivity() != null && isAdded()) {
            getActivity().registerReceiver(dataReceiver, dataFetchedFilter);
        }
    }

    protected void startAstronautAnimation() {
        if (astronautView != null) {
            // Example: with an offset of 20 px, X moves between -20 and 20, Y between -26 and -6,
            // and rotation between 3 and 13 degrees; the 13 s rotation period differs from the 10
            // s translations, so the phases drift apart.
            float offset = getResources().getDimension(R.dimen.astronaut_offset);
            ObjectAnimator translationXAnimator = ObjectAnimator.ofFloat(astronautView, "translationX", -offset, offset);
            translationXAnimator.setInterpolator(new OscillatingInterpolator(0.0f, 1.0f));
            translationXAnimator.setDuration(10000);
            translationXAnimator.setRepeatCount(ObjectAnimator.INFINITE);

            ObjectAnimator translationYAnimator = ObjectAnimator.ofFloat(astronautView, "translationY", -1.3f * offset, -0.3f * offset);
            translationYAnimator.setInterpolator(new OscillatingInterpolator(0.0f, 2.0f));
            translationYAnimator.setDuration(10000);
            translationYAnimator.setRepeatCount(ObjectAnimator.INFINITE);

            ObjectAnimator rotationAnimator = ObjectAnimator.ofFloat(astronautView, "rotation", 3, 13);
            rotationAnimator.setInterpolator(new OscillatingInterpolator(0.0f, 1.f));
            rotationAnimator.setDuration(13000);
            rotationAnimator.setRepeatCount(ObjectAnimator.INFINITE);

            AnimatorSet animations = new AnimatorSet();
            animations.playTogether(translationXAnimator, translationYAnimator, rotationAnimator);
            animations.start();
        }
    }

    private void setupRecycler() {
        adapter = new BoardAdapter(
                imageLoader,
                displayOptions,
                this
        );
        // The adapter is built only after injection because its constructor takes imageLoader and
        // displayOptions; this fragment serves as its click listener.
        contentView.setLayoutManager(new LinearLayoutManager(getContext()));
        contentView.setAdapter(adapter);
        contentView.addItemDecoration(
                new OutlineItemDecoration(
                        getResources().getColor(R.color.board_divider_color),
                        getResources().getDimensionPixelSize(R.dimen.board_divider_size)
                ));
    }

    @OnClick(R.id.btn_try_again)
    protected void onTryAgainClicked() {
        // In the shown state the list plays show_content while the empty state plays
        // hide_astronaut and ends as GONE; otherwise retryCount returns to 0 and the presenter
        // refreshes.
        if (noContentShown) {
            Animation showContent = AnimationUtils.loadAnimation(getContext(), R.anim.show_content);
            Animation hideAstronaut = AnimationUtils.loadAnimation(getContext(), R.anim.hide_astronaut);
            hideAstronaut.setAnimationListener(createHideListener(noContentView));
            contentView.setVisibility(View.VISIBLE);
            contentView.startAnimation(showContent);
            // INVISIBLE keeps the empty state's layout space while hide_astronaut plays;
            // AnimationEndListener turns it GONE at the end.
            noContentView.setVisibility(View.INVISIBLE);
            noContentView.startAnimation(hideAstronaut);
            noContentShown = false;
        } else {
            retryCount = 0;
            presenter.onRefresh();
        }
    }

    @Override
    public void showLoading() {
        pbLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        pbLoading.setVisibility(View.GONE);
    }

    @Override
    public void showContent() {
        contentView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showError() {
        noContentView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideError() {
        noContentView.setVisibility(View.GONE);
    }

    @Override
    public void showPosts(List<NotifiedPost> posts) {
        // postMapper wraps each post in a ListItem, and setItems replaces the whole list, ads
        // included.
        adapter.setItems(postMapper.mapAll(posts));
    }

    @Override
    public void showPost(NotifiedPost post) {
        startActivity(PostActivity.createIntent(getContext(), post, false, true, false));
    }

    @Override
    public void resetContent() {
        BoardService.startFetch(getActivity(), BoardServiceImpl.class);
    }

    @Override
    public void onPostClick(View v) {
        // The tag is the ListItem set by BaseHolder.bind; values other than NotifiedPost are
        // ignored.
        ListItem listItem = (ListItem) v.getTag();
        if (listItem.getValue() instanceof NotifiedPost) {
            NotifiedPost post = (NotifiedPost) listItem.getValue();
            // This is the adapter index, so ads above the post count too: the first post below an
            // ad at index 2 reports 3.
            int position = contentView.getChildAdapterPosition(v);
            Map<String, Object> extras = new android.support.v4.util.ArrayMap<>();
            extras.put("post_position", position);
            extras.put("slug", post.getSlug());
            Analytics.trackWithParams(getContext(), "board_post", "click_post", extras);
            presenter.showPost(post);
        }
    }

    @Override
    public void onPostLongClick(View v) {

    }

    @Override
    public void onAdLoaded(com.google.android.gms.ads.formats.NativeAd ad) {
        // adMapper wraps the ad in a ListItem, and addAd places it third, or last in a shorter
        // list.
        adapter.addAd(adMapper.map(ad));
    }

    @Override
    public void onAdFailed() {

    }

    protected BoardComponent getAppComponent() {
        // The cast requires the application object to be a MainApplication.
        return ((MainApplication) getActivity().getApplication()).getBoardComponent();
    }

    private Animation.AnimationListener createHideListener(View viewToHide) {
        return new AnimationEndListener(this, viewToHide);
    }
}
