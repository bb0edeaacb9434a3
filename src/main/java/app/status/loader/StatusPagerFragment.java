package app.status.loader;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import f.c.a.n;
import f.c.a.p;
import f.c.a.s.x.y;

import java.util.Objects;

import statussaver.statusdownloader.statusapp.videodownloader.R;
import statussaver.statusdownloader.statusapp.videodownloader.models.ModelStatus;
import statussaver.statusdownloader.statusapp.videodownloader.utils.ImageZoomingClass;

/**
 * One pager page showing a single status as either an image or a video.
 */
public class StatusPagerFragment extends Fragment {
    public Context context;
    public ModelStatus status;
    public ImageZoomingClass imageView;
    public VideoView videoView;
    public FrameLayout videoLayout;
    public boolean isVideo = false;


    /**
     * With no status, Y shows nothing and c0 sets up only the image views.
     */
    public  StatusPagerFragment(){
        super();
    }

    public StatusPagerFragment(ModelStatus status) {
        this.status = status;
        if (this.status != null) {
            // Only ".jpg" and ".mp4" are recognised, case-sensitively; a null path or any other
            // ending keeps isVideo false, so the status is treated as an image.
            if (this.status.getFull_path() != null && this.status.getFull_path().endsWith(".jpg")) {
                isVideo = false;
            } else if (this.status.getFull_path() != null && this.status.getFull_path().endsWith(".mp4")) {
                isVideo = true;
            }
        }


    }

    @Override
    public void F(@NonNull Context context) {
        super.F(context);
        // Kept for the image load in Y.
        this.context = context;
    }

    @Override
    public View L(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_whats_app_pager, container, false);

        return view;
    }

    @Override
    public void U() {
        // Marks the lifecycle call as handled, as the base implementation would
        super.G = true;
        // Pauses a playing video; images need nothing here.
        if (isVideo) {
            if (videoView != null && videoView.isPlaying()) {
                videoView.pause();
            }
        }

    }

    @Override
    public void Y() {
        super.G = true;
        if (status != null) {
            if (!isVideo) {
                imageView.setVisibility(View.VISIBLE);
                videoLayout.setVisibility(View.GONE);

                p requestManager = f.c.a.b.d(context);
                String fullPath = status.getFull_path();
                Objects.requireNonNull(requestManager);
                n requestBuilder = new n(requestManager.e_3, requestManager, Drawable.class, requestManager.f_3);
                requestBuilder.J = fullPath;
                requestBuilder.M = true;
                ((n) requestBuilder.d(y.c_3)).r(imageView);

            } else {
                imageView.setVisibility(View.GONE);
                videoLayout.setVisibility(View.VISIBLE);
                // videoView is set only in c0, hence the null check.
                if (videoView != null) {
                    videoView.start();
                }

            }
        }


    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void c0(@NonNull View view, @Nullable Bundle savedInstanceState) {
        imageView = view.findViewById(R.id.pager_image_view);
        videoLayout = view.findViewById(R.id.video_layout);
        // The video view is looked up and given its path only for videos, so videoView stays null
        // for images.
        if (isVideo) {

            videoView = view.findViewById(R.id.pager_video_view);
            videoView.setVideoPath(status.getFull_path());

        }
    }

}
