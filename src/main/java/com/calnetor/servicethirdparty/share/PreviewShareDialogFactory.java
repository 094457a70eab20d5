package com.calnetor.servicethirdparty.share;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.LayoutRes;
import androidx.fragment.app.FragmentActivity;

/**
 * Share dialog with a preview above the entries: the preview layout is inflated into the dialog
 * and handed to the render listener, which fills it and sets the rendered image's file through
 * setShareFilePath; that image is then what is shared.
 */
public class PreviewShareDialogFactory extends ShareDialogFactory {

    public interface IPreviewRenderListener {
        void onRender(PreviewShareDialogFactory factory, ViewGroup previewContainer, View previewView);
    }

    @LayoutRes
    private final int mPreviewLayout;
    private IPreviewRenderListener mRenderListener;

    public PreviewShareDialogFactory(String title, String content, String url, @LayoutRes int previewLayout, FragmentActivity activity) {
        super(title, content, null, url, activity);
        mPreviewLayout = previewLayout;
    }

    @Override
    public PreviewShareDialogFactory isWhite(boolean white) {
        super.isWhite(white);
        return this;
    }

    public PreviewShareDialogFactory setPreviewRenderListener(IPreviewRenderListener listener) {
        mRenderListener = listener;
        return this;
    }

    @Override
    protected View createContentView(Context context, Dialog dialog) {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        ScrollView previewContainer = new ScrollView(context);
        View preview = LayoutInflater.from(context).inflate(mPreviewLayout, previewContainer, false);
        previewContainer.addView(preview);
        root.addView(previewContainer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        root.addView(createPlatformView(context, dialog));
        if (mRenderListener != null) {
            mRenderListener.onRender(this, previewContainer, preview);
        }
        return root;
    }
}
