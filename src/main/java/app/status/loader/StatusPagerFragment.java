/*
 * Shows one status as a pager page, either as an image loaded with Glide or as a video. The status
 * and its image-or-video flag are fixed at construction and kept in the arguments bundle, so
 * onAttach can restore them when the system recreates the page. onViewCreated binds the views that
 * onResume fills or starts, and onPause pauses a playing video, which relies on the usual order of
 * attach, create view, view created and resume.
 */
package app.status.loader;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import statussaver.statusdownloader.statusapp.videodownloader.R;
import statussaver.statusdownloader.statusapp.videodownloader.models.ModelStatus;
import statussaver.statusdownloader.statusapp.videodownloader.utils.ImageZoomingClass;

public class StatusPagerFragment extends Fragment {
    public Context context;
    public ModelStatus status;
    public ImageZoomingClass imageView;
    public VideoView videoView;
    public FrameLayout videoLayout;
    /**
     * Defaults to false, so a status whose path is missing or is neither .jpg nor .mp4 is shown as
     * an image.
     */
    public boolean isVideo = false;


    /**
     * With no status, onResume shows nothing and onViewCreated sets up only the image views.
     */
    public  StatusPagerFragment(){
        super();
    }

    public StatusPagerFragment(ModelStatus status) {
        this.status = status;
        if (this.status != null) {
            // The suffix checks are case-sensitive: "a.mp4" sets isVideo to true, while "a.MP4"
            // leaves it false.
            if (this.status.getFull_path() != null && this.status.getFull_path().endsWith(".jpg")) {
                isVideo = false;
            } else if (this.status.getFull_path() != null && this.status.getFull_path().endsWith(".mp4")) {
                isVideo = true;
            }
        }
        // Kept in the arguments, which the system hands back when it recreates the page.
        Bundle arguments = new Bundle();
        arguments.putParcelable("status", status);
        arguments.putBoolean("isVideo", isVideo);
        setArguments(arguments);


    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Kept for the image load in onResume.
        this.context = context;
        // The arguments are read only when no status is held, as after recreation through the
        // no-argument constructor.
        if (status == null && getArguments() != null) {
            status = getArguments().getParcelable("status");
            isVideo = getArguments().getBoolean("isVideo");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_whats_app_pager, container, false);
    }

    @Override
    public void onPause() {
        // The base implementation marks the lifecycle call as handled
        super.onPause();
        if (isVideo) {
            if (videoView != null && videoView.isPlaying()) {
                videoView.pause();
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        if (status != null) {
            if (!isVideo) {
                // imageView and videoLayout come from onViewCreated, which runs before onResume.
                imageView.setVisibility(View.VISIBLE);
                videoLayout.setVisibility(View.GONE);

                // The image is reloaded on every resume; DiskCacheStrategy.DATA keeps the source
                // data in Glide's disk cache for later loads.
                Glide.with(context).asDrawable().load(status.getFull_path())
                        .diskCacheStrategy(DiskCacheStrategy.DATA).into(imageView);

            } else {
                imageView.setVisibility(View.GONE);
                videoLayout.setVisibility(View.VISIBLE);
                // videoView is set only in onViewCreated, hence the null check.
                if (videoView != null) {
                    videoView.start();
                }

            }
        }


    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        imageView = view.findViewById(R.id.pager_image_view);
        videoLayout = view.findViewById(R.id.video_layout);
        if (isVideo) {

            videoView = view.findViewById(R.id.pager_video_view);
            // isVideo becomes true only with a non-null status whose path ends in .mp4, so status
            // is set here; playback starts later in onResume.
            videoView.setVideoPath(status.getFull_path());

        }
    }

}
