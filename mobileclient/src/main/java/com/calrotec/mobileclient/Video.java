/*
 * Plays one video described by a JSON string from the intent extras. setupPage, called on each
 * onStart, parses that string, sets the title from its headline and starts the VideoView on its
 * url with a media controller, or shows the error layer when there is no url. Only after that is
 * the page tracked with the video's keywords.
 */
package com.calrotec.mobileclient;

import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import org.json.JSONObject;

/**
 * Plays the video whose "url" comes in the list cell ("cellContent") or in a push message
 * ("intentData").
 */
public class Video extends AppPage {

    private JSONObject videoData = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setContentView(R.layout.video);
        } catch (Exception e) {
            AppTracking.getInstance().trackEvent("Crash", "Video.onCreate", e.getMessage());
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        setupPage();
        AppTracking.getInstance().trackPage("sport_Deu_text_red_0_mob_App_free_820_Angebot", "video", AppData.getJsonString("keywords", videoData, ""));
    }

    private void setupPage() {
        // The cell extra wins when both are present; if neither exists, content is null, parsing
        // throws, and the empty object that follows leads to the error layer.
        String content = getIntent().hasExtra("cellContent") ? getIntent().getStringExtra("cellContent") : getIntent().getStringExtra("intentData");
        try {
            videoData = new JSONObject(content);
        } catch (Exception e) {
            videoData = new JSONObject();
        }

        setPageTitle(getString(R.string.str_videos).toUpperCase(), AppData.getJsonString("headline", videoData, ""));
        hideLoadingLayer();

        String url = AppData.getJsonString("url", videoData, "");
        if (url.isEmpty()) {
            showErrorLayer();
            return;
        }
        VideoView videoView = findViewById(R.id.video_view);
        videoView.setMediaController(new MediaController(this));
        videoView.setVideoURI(Uri.parse(url));
        videoView.start();
    }
}
