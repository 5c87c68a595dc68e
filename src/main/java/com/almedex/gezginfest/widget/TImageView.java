/*
 * Image view that loads an image from a URL string into itself through Glide, keyed to the view's
 * context. The two loading methods issue the same Glide request.
 */
package com.almedex.gezginfest.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;

public class TImageView extends AppCompatImageView {

    public TImageView(Context context) {
        super(context);
    }

    public TImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void loadImage(String imageUrl) {
        // Glide.with ties the request to the lifecycle of the given context.
        Glide.with(getContext())
                .load(imageUrl)
                .into(this);
    }

    public void loadImageWithCrop(String imageUrl) {
        Glide.with(getContext())
                .load(imageUrl)
                .into(this);
    }

}
