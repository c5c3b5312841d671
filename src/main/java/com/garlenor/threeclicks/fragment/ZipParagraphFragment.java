/*
 * Shows an unpacked web page paragraph in a WebView under an optional header. newInstance stores
 * the arguments Bundle, onAttach binds the host as the link listener, and onCreateView configures
 * the WebView and loads the page only when its index file exists. JavaScript and file access are
 * turned on before any URL is loaded, and the WebView client decides for each link whether it
 * loads in place or goes to the host. A long press on the header opens the paragraph info dialog
 * from the same Bundle.
 */
package com.garlenor.threeclicks.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import com.garlenor.threeclicks.OnNoteSelectedListener;
import com.garlenor.threeclicks.databinding.FragmentZipParagraphBinding;
import com.garlenor.threeclicks.dialog.ParagraphInfoDialog;
import com.garlenor.threeclicks.utils.ThreeClicksHelper;

import java.io.File;

/**
 * Shows a "page" paragraph: the web page whose zip the sync unpacked into filesDir/<noteId>,
 * opened at its index.html. Until the download has finished the page stays empty. Links to the
 * page's own files load in place; any other link goes through ThreeClicksHelper.handleLink.
 */
public class ZipParagraphFragment extends Fragment {

    /**
     * Host activity cast in onAttach; it receives every non-file link through handleLink.
     */
    private OnNoteSelectedListener mListener;

    public ZipParagraphFragment() {
    }

    public static ZipParagraphFragment newInstance(Bundle arguments) {
        ZipParagraphFragment zipParagraphFragment = new ZipParagraphFragment();
        zipParagraphFragment.setArguments(arguments);
        return zipParagraphFragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            mListener = (OnNoteSelectedListener) activity;
        } catch (ClassCastException ex) {
            throw new ClassCastException(activity.toString() + " must implement OnNoteSelectedListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentZipParagraphBinding binding = FragmentZipParagraphBinding.inflate(inflater, container, false);
        final Bundle arguments = getArguments();
        final long noteId = arguments.getLong("note_id");

        // When "title_hidden" is set, the header is hidden and "title" is not read.
        if (arguments.getBoolean("title_hidden")) {
            binding.paragraphHeader.setVisibility(View.GONE);
        } else {
            binding.paragraphHeader.setText(arguments.getString("title"));
        }
        binding.paragraphHeader.setOnLongClickListener(v -> {
            new ParagraphInfoDialog(getActivity(), arguments).show();
            return false;
        });

        WebView webView = binding.paragraphContent;
        WebSettings settings = webView.getSettings();
        // These settings are applied before loadUrl below, so the first page load already runs
        // with them.
        settings.setJavaScriptEnabled(true);
        // File access is off by default from API 30; the page is read from the app's files.
        settings.setAllowFileAccess(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView load file: URLs itself, so links between the
                // unpacked page's files keep working. Every other scheme is cancelled by returning
                // true and handed to the host, so an https link never opens inside this view.
                if (url.startsWith("file:")) {
                    return false;
                }
                ThreeClicksHelper.handleLink(noteId, url, mListener, getActivity());
                return true;
            }
        });

        // For note 42 this is <filesDir>/42/index.html. If the file is absent, nothing is loaded
        // and the view stays blank; the check runs once per view creation.
        File index = new File(new File(requireContext().getFilesDir(), String.valueOf(noteId)), "index.html");
        if (index.exists()) {
            webView.loadUrl("file://" + index.getAbsolutePath());
        }

        return binding.getRoot();
    }
}
