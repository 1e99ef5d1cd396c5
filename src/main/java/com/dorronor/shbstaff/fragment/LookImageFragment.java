/*
 * Builds a bare ImageView, starts a thread that downloads and decodes the image at the url
 * argument, and posts the bitmap back to the view's thread.
 */
package com.dorronor.shbstaff.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Shows the image at the argument "url", loaded off the main thread; a tap goes to the activity's
 * onClick.
 */
public class LookImageFragment extends Fragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ImageView imageView = new ImageView(getContext());
        // The hosting activity must implement View.OnClickListener, otherwise this cast throws.
        imageView.setOnClickListener((View.OnClickListener) getActivity());
        String url = getArguments().getString("url");
        new Thread(() -> {
            try (InputStream in = new URL(url).openStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                // post runs the update on the main thread, the only one allowed to touch the view.
                // A failed decode gives null, which leaves the view without an image.
                imageView.post(() -> imageView.setImageBitmap(bitmap));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }).start();
        return imageView;
    }
}
