/*
 * Dialog for writing a new comment on an article or editing an existing one, opened from an
 * AppPage that is notified on success. Sending runs two background requests in order: a login
 * request whose reply goes to AppData, then the comment request built from the URL-encoded title
 * and text, with the session id sent as a cookie. The reply's RESULT_ERR decides the outcome:
 * success reloads the page or, in edit mode, updates the shown comment; an expired session logs
 * out and opens login; server errors and any failure show an alert. The send button is disabled
 * from the click until the reply is handled or the input is rejected.
 */
package com.calrotec.mobileclient;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import org.json.JSONObject;

public class SendCommentDialog extends Dialog
{
    /**
     * Selects which path trackDialog reports.
     */
    private enum TrackingStatus {
        PAGE_DISPLAYED,
        COMMENT_SEND
    }

    /**
     * The context passed in must be an AppPage, and in edit mode an ArticleComment, because it is
     * cast to those types.
     */
    private AppPage target;
    private String articleId;
    private String commentId = "";
    private String commentTitle = "";
    private String message = "";
    /**
     * Set only by setEditMode; it picks the edit URL, and on success updates the comment on the
     * page instead of reloading it.
     */
    private Boolean isEditMode = false;

    public SendCommentDialog(Context context, String artId)
    {
        super(context);

        target = (AppPage)context;
        articleId = artId;

        // Resizes the window when the soft keyboard opens, so the fields and send button stay
        // reachable.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sendcomment);

        this.setTitle("Kommentieren");

        // Fields are prefilled here, so setEditMode must be called before the dialog is first
        // shown to take effect.
        if (!message.isEmpty()) {
            EditText content = (EditText)findViewById(R.id.msg);
            if (content != null)
                content.setText(message);
        }
        if (!commentTitle.isEmpty()) {
            EditText content = (EditText)findViewById(R.id.title);
            if (content != null)
                content.setText(commentTitle);
        }

        Button button = (Button) findViewById(R.id.send);
        if (button != null) {
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sendClicked();
                }
            });
        }

        // Each creation counts as a page view under the newComment path.
        trackDialog(TrackingStatus.PAGE_DISPLAYED);
    }

    protected void trackDialog(TrackingStatus status)
    {
        // The code is fixed; the path is comments/<articleId>/newComment on display and
        // comments/<articleId>/send after a successful save, e.g. comments/42/send.
        String code = "sport_Deu_text_user_0_mob_App_free_82_Sport";
        String path = "";

        switch (status)
        {
            case COMMENT_SEND:
                path = "comments/" + articleId + "/send";
                break;
            default:
                path = "comments/" + articleId + "/newComment";
                break;
        }
        AppTracking.getInstance().trackPage(code, path);
    }

    /**
     * Values are stored for onCreate to prefill; commentId is later inserted into the edit URL.
     */
    public void setEditMode(String id, String title, String msg)
    {
        isEditMode = true;
        commentId = id;
        commentTitle = title;
        message = msg;
    }

    public void sendClicked()
    {
        deactivateButton();

        String userSSID = AppData.getUserSSID();
        EditText msg = (EditText)findViewById(R.id.msg);
        EditText title = (EditText)findViewById(R.id.title);

        String content = msg.getText().toString();
        String ttl = title.getText().toString();

        try {
            content = URLEncoder.encode(content, "UTF-8");
            ttl = URLEncoder.encode(ttl, "UTF-8");
        } catch (Exception e) {
        }

        // The check runs on the encoded text: "abc" stays 3 characters and is rejected, while a
        // single "ä" becomes "%C3%A4", 6 characters, and passes.
        if (content.length() <= 3) {
            AlertDialog.Builder builder1 = new AlertDialog.Builder(getContext());
            builder1.setMessage("Geben Sie bitte einen Kommentar ein.");
            AlertDialog alert11 = builder1.create();
            alert11.show();
            activateButton();
        } else {
            String tag = "send-comment";
            String path = "";
            if (isEditMode) {
                tag = "edit-comment";
                String pathFmt = AppData.getInstance().getUrlNoVersion(tag);
                path = String.format(pathFmt, articleId, ttl, content, commentId, userSSID);
            }else{
                String pathFmt = AppData.getInstance().getUrlNoVersion(tag);
                path = String.format(pathFmt, articleId, ttl, content, userSSID);
            }

            // Only the tag is passed on; the URL is rebuilt from the fields after the login
            // request returns.
            requestLoginAndNewComment(tag);
        }
    }

    public void requestLoginAndNewComment(String tag)
    {
        // params are the login URL and the tag; the tag is returned whatever happens, so the
        // comment request is sent even when the login call fails.
        AsyncTask<String, String, String> task = new AsyncTask<String, String, String>() {
            @Override
            protected String doInBackground(String... params)
            {
                String tag = params[1];

                try {
                    String url = params[0];

                    URL uri = new URL(url);
                    HttpURLConnection urlConnection = (HttpURLConnection) uri.openConnection();

                    StringBuilder sb = new StringBuilder();
                    try (BufferedReader reader =
                            new BufferedReader(new InputStreamReader(urlConnection.getInputStream()))) {
                        String line;
                        while ((line = reader.readLine()) != null) {
                            sb.append(line).append("\n");
                        }
                    } finally {
                        urlConnection.disconnect();
                    }
                    String webText = sb.toString();
                    try {
                        JSONObject object = new JSONObject(webText);
                        // A reply that parses as JSON goes to AppData.userLogedIn before the
                        // session id is read again in onPostExecute.
                        AppData.userLogedIn(object);
                    } catch (Exception ex) {
                        String message = ex.getMessage();
                    }
                } catch (Exception e) {
                }
                return tag;
            }

            @Override
            protected void onPostExecute(String tag)
            {
                // Runs on the UI thread, reading the current field text and session id at this
                // moment.
                String urlFmt = AppData.getInstance().getUrlNoVersion(tag);
                EditText msg = (EditText) findViewById(R.id.msg);
                EditText title = (EditText) findViewById(R.id.title);

                String content = msg.getText().toString();
                String ttl = title.getText().toString();
                content = formatStr(content);
                ttl = formatStr(ttl);
                String userSSID = AppData.getUserSSID();

                String url = "";
                // Argument order follows each tag's format; edit inserts commentId before the
                // session id, and any other tag leaves url empty.
                switch (tag) {
                    case "send-comment":
                        url = String.format(urlFmt, articleId, ttl, content, userSSID);
                        break;
                    case "edit-comment":
                        url = String.format(urlFmt, articleId, ttl, content, commentId, userSSID);
                        break;
                }

                requestNewComment(url);
            }
        };

        String url = AppData.getInstance().getUserLoginUrl();
        // From HONEYCOMB on, plain execute runs AsyncTasks one at a time, so the thread pool
        // executor lets this one run alongside other tasks.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.HONEYCOMB)
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, url, tag);
        else
            task.execute(url, tag);
    }

    public void requestNewComment(String url)
    {
        AsyncTask<String, String, String> task = new AsyncTask<String, String, String>() {

            @Override
            protected String doInBackground(String... params)
            {
                String webText = "";

                try {
                    String url = params[0];
                    URL uri = new URL(url);
                    HttpURLConnection urlConnection = (HttpURLConnection) uri.openConnection();
                    String userSSID = AppData.getUserSSID();
                    // The session is sent as the _SSID cookie, read when the request starts.
                    String cookie = "_SSID=" + userSSID;
                    urlConnection.setRequestProperty("Cookie", cookie);
                    StringBuilder sb = new StringBuilder();
                    try (BufferedReader reader =
                            new BufferedReader(new InputStreamReader(urlConnection.getInputStream()))) {
                        String line;
                        while ((line = reader.readLine()) != null) {
                            sb.append(line).append("\n");
                        }
                    } finally {
                        urlConnection.disconnect();
                    }
                    webText = sb.toString();
                } catch (Exception e) {
                }
                // Any network failure leaves an empty string, which fails JSON parsing in
                // onPostExecute.
                return webText;
            }

            @Override
            protected void onPostExecute(String string) {
                JSONObject json = null;
                try {
                    json = new JSONObject(string);
                } catch (Exception ex) {
                    json = null;
                }
                // A null json makes getInt in requestNewCommentCallback throw, which ends in its
                // generic save-failure alert.
                requestNewCommentCallback(json);
            }
        };


        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.HONEYCOMB)
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, url);
        else
            task.execute(url);
    }

    public void requestNewCommentCallback(JSONObject object)
    {
        // Re-enabled first, so every outcome below leaves the button usable.
        activateButton();
        try {
            int errCode = object.getInt("RESULT_ERR");
            // 5: session expired; 6-13: errors whose text the server sends in RESULT_STATE
            switch (errCode) {
                // Any code outside 5 to 13 counts as success.
                default:
                    trackDialog(TrackingStatus.COMMENT_SEND);
                    if (isEditMode) {
                        EditText msg = (EditText)findViewById(R.id.msg);
                        EditText title = (EditText)findViewById(R.id.title);

                        String content = msg.getText().toString();
                        String ttl = title.getText().toString();
                        // The unencoded field text is handed to the page, which must be an
                        // ArticleComment in edit mode.
                        ArticleComment coment = (ArticleComment)target;
                        coment.updateCommentContent(ttl, content);
                    }else
                        target.reloadRequested();
                    this.dismiss();
                    break;
                case 5: {
                    this.dismiss();
                    Context context = AppData.getContext();
                    Toast.makeText(context, context.getString(R.string.session_expired), Toast.LENGTH_LONG).show();
                    // The user is cleared in AppData before the login page is requested; the
                    // dialog is already dismissed.
                    AppData.userLogedOut();
                    AppData.requestLoginPage(false);
                    break;
                }
                case 6:
                case 7:
                case 8:
                case 9:
                case 10:
                case 11:
                case 12:
                case 13:
                    AlertDialog.Builder builder1 = new AlertDialog.Builder(getContext());
                    builder1.setMessage(object.getString("RESULT_STATE"));
                    AlertDialog alert11 = builder1.create();
                    alert11.show();
                    break;
            }
        } catch (Exception ex) {
            AlertDialog.Builder builder1 = new AlertDialog.Builder(getContext());
            builder1.setMessage("Der Kommentar konnte nicht gespeichert werden.");
            AlertDialog alert11 = builder1.create();
            alert11.show();
        }
    }

    private void activateButton() {
        // findViewById needs the content view set in onCreate, so this must not run before the
        // dialog is created.
        View but = (View)findViewById(R.id.send);
        but.setEnabled(true);
    }

    private void deactivateButton() {
        View but = (View)findViewById(R.id.send);
        but.setEnabled(false);
    }

    /**
     * Falls back to the unencoded text on UnsupportedEncodingException, which Java platforms never
     * throw for UTF-8.
     */
    private String formatStr(String str)
    {
        try {
            str = URLEncoder.encode(str, "UTF-8");
        } catch (UnsupportedEncodingException ex) {
        }
        return str;
    }

}
