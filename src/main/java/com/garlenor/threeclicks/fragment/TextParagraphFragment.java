/*
 * Renders a text paragraph as an optional title header above an HTML body in a WebView, wrapped in
 * a page that links the bundled stylesheet. Every value comes from the arguments Bundle that
 * newInstance sets. onAttach binds the host activity as the listener, and each link tap is handed
 * to it together with the note id. A long press on the header opens a paragraph info dialog built
 * from the same Bundle.
 */
package com.garlenor.threeclicks.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import com.garlenor.threeclicks.OnNoteSelectedListener;
import com.garlenor.threeclicks.R;
import com.garlenor.threeclicks.databinding.FragmentParagraphBinding;
import com.garlenor.threeclicks.dialog.ParagraphInfoDialog;
import com.garlenor.threeclicks.utils.ThreeClicksHelper;

/**
 * Shows an HTML text paragraph of a page. Links in it go through ThreeClicksHelper.handleLink
 * instead of loading in the WebView; the host must implement OnNoteSelectedListener.
 */
public class TextParagraphFragment extends Fragment {

    /**
     * Host activity cast in onAttach; every link tap passes it to ThreeClicksHelper.handleLink.
     */
    private OnNoteSelectedListener mListener;

    public TextParagraphFragment() {
    }

    public static TextParagraphFragment newInstance(Bundle arguments) {
        TextParagraphFragment textParagraphFragment = new TextParagraphFragment();
        textParagraphFragment.setArguments(arguments);
        return textParagraphFragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast is checked at attach, so a host without the interface fails at once with a
        // message naming the activity.
        try {
            mListener = (OnNoteSelectedListener) activity;
        } catch (ClassCastException ex) {
            throw new ClassCastException(activity.toString() + " must implement OnNoteSelectedListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentParagraphBinding binding = FragmentParagraphBinding.inflate(inflater, container, false);
        final Bundle arguments = getArguments();
        final long noteId = arguments.getLong("note_id");

        // When "title_hidden" is set, the header is removed from the layout and "title" is never
        // read.
        if (arguments.getBoolean("title_hidden")) {
            binding.paragraphHeader.setVisibility(View.GONE);
        } else {
            binding.paragraphHeader.setText(arguments.getString("title"));
        }
        // Returning false reports the long press as not consumed.
        binding.paragraphHeader.setOnLongClickListener(v -> {
            new ParagraphInfoDialog(getActivity(), arguments).show();
            return false;
        });

        WebView webView = binding.paragraphText;
        // The font size comes from an integer resource, so it can differ between resource
        // configurations.
        webView.getSettings().setDefaultFontSize(getResources().getInteger(R.integer.paragraph_web_view_font_size));
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                ThreeClicksHelper.handleLink(noteId, url, mListener, getActivity());
                return true;
            }
        });
        // The asset base URL resolves the relative "styles.css" to the app's bundled stylesheet.
        webView.loadDataWithBaseURL("file:///android_asset/", "<html><head><link href=\"styles.css\" type=\"text/css\" rel=\"stylesheet\"></head><body>"
                + arguments.getString("content_value") + "</body></html>", "text/html", "utf-8", null);

        return binding.getRoot();
    }
}
