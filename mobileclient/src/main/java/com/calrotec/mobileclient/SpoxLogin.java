/*
 * Lets the user log in to or out of the comments with one button whose action depends on AppData's
 * login state. A login first stores the trimmed email, the md5 of the password and the password
 * itself in AppData, shows the loading layer and sends the request. loginCallback then passes the
 * answer to AppData, which decides whether the user is logged in, and the screen closes, refreshes
 * its status or shows the failure text.
 */
package com.calrotec.mobileclient;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.androidquery.callback.AjaxStatus;

import org.json.JSONObject;

/**
 * Login screen for the comments. It stores the entered login, asks the login url from the
 * settings and keeps the answer as the user's session. Opened with "closeOnLogedIn" it closes
 * with RESULT_OK once the user is logged in.
 */
public class SpoxLogin extends AppPage {

    private EditText emailView, passwordView;
    private TextView statusView;
    private Button loginButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setContentView(R.layout.login);
        } catch (Exception e) {
            AppTracking.getInstance().trackEvent("Crash", "SpoxLogin.onCreate", e.getMessage());
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        setupPage();
        AppTracking.getInstance().trackPage("sport_Deu_text_red_0_mob_App_free_820_Angebot", "login");
    }

    /**
     * Runs from onStart, so the stored login and the current state are shown again whenever the
     * screen returns.
     */
    private void setupPage() {
        setPageTitle(getString(R.string.login_title));
        hideLoadingLayer();

        emailView = findViewById(R.id.login_email);
        passwordView = findViewById(R.id.login_password);
        statusView = findViewById(R.id.login_status);
        loginButton = findViewById(R.id.login_button);

        emailView.setText(AppData.getUserLogin());
        showState();

        loginButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (AppData.isUserLogedIn()) {
                    AppData.userLogedOut();
                    showState();
                } else {
                    login();
                }
            }
        });
    }

    private void showState() {
        boolean logedIn = AppData.isUserLogedIn();
        statusView.setText(logedIn ? getString(R.string.login_loged_in, AppData.getUserLogin()) : "");
        loginButton.setText(logedIn ? R.string.login_logout : R.string.login_login);
    }

    private void login() {
        String email = emailView.getText().toString().trim();
        String password = passwordView.getText().toString();
        AppData.setUserData(email, AppData.md5(password), password);
        showLoadingLayer();
        // The callback is named as a string, so loginCallback must keep that name and its public
        // signature for the answer to arrive.
        ajaxRequest("login", AppData.getInstance().getUserLoginUrl(), this, "loginCallback");
    }

    public void loginCallback(String id, String url, JSONObject data, AjaxStatus status) {
        hideLoadingLayer();
        AppData.userLogedIn(data);
        if (AppData.isUserLogedIn()) {
            // Only with the closeOnLogedIn extra does a successful login end the screen with
            // RESULT_OK; the return skips showState because the screen is finishing.
            if (getIntent().getBooleanExtra("closeOnLogedIn", false)) {
                setResult(RESULT_OK);
                finish();
                return;
            }
            showState();
        } else {
            // The failure text is the answer's RESULT_STATE value, with the login_failed string as
            // the fallback.
            statusView.setText(AppData.getJsonString("RESULT_STATE", data, getString(R.string.login_failed)));
        }
    }
}
