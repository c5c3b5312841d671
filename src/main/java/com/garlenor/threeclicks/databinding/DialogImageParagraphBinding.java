/*
 * Wraps the dialog_image_paragraph layout: a LinearLayout with a close button, a HeaderTextView
 * from the app's ui package and an ImageView. The inflate overloads create the tree and call bind,
 * which resolves the three children by id in order. It then builds the binding, or throws with the
 * resource name of the first missing id.
 */
package com.garlenor.threeclicks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlenor.threeclicks.R;
import com.garlenor.threeclicks.ui.HeaderTextView;

public final class DialogImageParagraphBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button dialogNoteCloseBtn;

    /**
     * Typed as the app's own HeaderTextView, so the view at paragraph_header must be that class or
     * a subclass; otherwise the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final HeaderTextView paragraphHeader;

    @NonNull
    public final ImageView paragraphImage;

    private DialogImageParagraphBinding(@NonNull LinearLayout rootView,
                                        @NonNull Button dialogNoteCloseBtn,
                                        @NonNull HeaderTextView paragraphHeader,
                                        @NonNull ImageView paragraphImage) {
        this.rootView = rootView;
        this.dialogNoteCloseBtn = dialogNoteCloseBtn;
        this.paragraphHeader = paragraphHeader;
        this.paragraphImage = paragraphImage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogImageParagraphBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogImageParagraphBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is attached below only when requested, and the parent must then be non-null.
        View root = inflater.inflate(R.layout.dialog_image_paragraph, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogImageParagraphBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out to the error below with its id.
        int id;
        missingId: {
            // Order is close button, header, image; a null stops the block at once with id naming
            // that child.
            id = R.id.dialog_note_close_btn;
            Button dialogNoteCloseBtn = ViewBindings.findChildViewById(rootView, id);
            if (dialogNoteCloseBtn == null) {
                break missingId;
            }

            id = R.id.paragraph_header;
            HeaderTextView paragraphHeader = ViewBindings.findChildViewById(rootView, id);
            if (paragraphHeader == null) {
                break missingId;
            }

            id = R.id.paragraph_image;
            ImageView paragraphImage = ViewBindings.findChildViewById(rootView, id);
            if (paragraphImage == null) {
                break missingId;
            }

            // Needs a LinearLayout root, otherwise ClassCastException.
            return new DialogImageParagraphBinding((LinearLayout) rootView, dialogNoteCloseBtn,
                    paragraphHeader, paragraphImage);
        }
        // Turns the failed id into its resource name for the exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
