/*
 * A fragment page that shows results rows from a JSON object in a list, with an optional header
 * layout and overlay layers for loading and errors. Callers set the sport and table type with
 * setParameters and hand in data through setData. displayData builds a fresh adapter and fills it
 * whenever both the data and the fragment's view exist. Because onCreateView schedules displayData
 * shortly after creating the view, data set before the view existed is still shown. The loading
 * and error layers exclude each other: showing one hides the other.
 */
package com.calrotec.mobileclient;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.ListView;

import org.json.JSONObject;

public class ResultsFragment extends AppFragment {

    /**
     * Read only when displayData builds an adapter, so setParameters has to run before data is
     * displayed.
     */
    private  TableType tableType;
    private AppData.Sport sportType;

    static public enum TableType {
        DAY_GAMES, CLASIFICATION, GAMES
    }

    private JSONObject data;
    private AlphaAnimation loaderFade;
    private int loaderFadeDelayTime = 200;
    private int loaderFadeTime = 1000;
    /**
     * A value of -1 means no header. Any other value is a layout resource that gets inflated into
     * the results header container.
     */
    private int headerLayout = - 1;
    private ResultsFragmentAdapter listAdapter;

    public ResultsFragment() {
        super();
    }

    public static ResultsFragment newInstance(int page) {

        ResultsFragment fragment = new ResultsFragment();
        Bundle args = new Bundle();
        // The page number goes into the inherited position field. The arguments bundle stays
        // empty.
        fragment.position = page;
        fragment.setArguments(args);
        return fragment;
    }

    public void setParameters(AppData.Sport sportType, TableType tableType) {
        this.tableType = tableType;
        this.sportType = sportType;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.results_games_fragment, container, false);

        Handler h = new Handler();
        Runnable r = new Runnable() {
            @Override
            public void run() {
                displayData();
            }
        };
        // getView() returns null until onCreateView has returned, so displayData is posted with a
        // 100 ms delay on this thread's looper instead of being called here.
        h.postDelayed(r, 100);

        return view;
    }


    public void setData(JSONObject data, int headerLayout) {
        this.headerLayout = headerLayout;
        setData(data);
    }

    public void  setData(JSONObject data) {

        //set results data
        this.data = data;
        // Before the view exists, this only tries to show the loading layer, which returns early.
        // The delayed call from onCreateView renders the data later.
        this.displayData();

    }

    public void displayData() {

        try {
            View view = getView();

            ListView listView = (view != null) ? (ListView)view.findViewById(R.id.results_games_list_view) : null;
            ResultsFragmentAdapter listAdapter =  (listView != null) ? new ResultsFragmentAdapter(AppData.getContext(), this.tableType , this.sportType) : null;

            // With no data yet, or no list in the view, the loading layer stays up and the list
            // keeps whatever adapter it had.
            if (this.data == null || listAdapter == null) {
                this.showLoadingLayer();
                return;
            }

            listView.setAdapter(listAdapter);

            listAdapter.setData(AppData.getJsonArray("content", this.data));

            this.hideLoadingLayer();

            // set header
            if (headerLayout != -1) {
                LayoutInflater inflater = (LayoutInflater) getActivity().getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                ViewGroup headerViewContainer = (ViewGroup) getView().findViewById(R.id.results_header);
                View headerViewItem = inflater.inflate(headerLayout, null);

                if (headerViewContainer != null && headerViewItem != null) {
                    // The container is emptied first so repeated calls do not stack headers.
                    headerViewContainer.removeAllViews();
                    headerViewContainer.addView(headerViewItem);
                }
            }
        } catch (Exception e) {
            // The error layer is touched only while a view exists, because displayErrorLayer reads
            // the view without checking it.
            if (getView() != null) {
                this.showErrorLayer();
            }
        }
    }

    protected void showLoadingLayer() {
        displayLoadingLayer(true);
    }

    protected void hideLoadingLayer() {
        displayLoadingLayer(false);
    }

    protected void showErrorLayer() {
        displayErrorLayer(true);
    }

    protected void hideErrorLayer() {
        displayErrorLayer(false);
    }

    protected void displayLoadingLayer(boolean show) {
        ViewGroup layer;
        View view;

        view = getView();
        if (view == null) {
            return;
        }

        layer = (ViewGroup)view.findViewById(R.id.loadingLayerFragment);
        if (layer == null) {
            return;
        }

        // The loading layer is never hidden by visibility. It is faded to alpha 0 instead, and set
        // to 0.5 while loading.
        layer.setVisibility(View.VISIBLE);
        if (show) {
            layer.setAlpha(0.5f);
            hideErrorLayer();

        } else {
            layer.setAlpha(0.0f);
        }

    }

    protected void displayErrorLayer(boolean show) {
        ViewGroup layer;
        View view;

        view = getView();
        layer = (ViewGroup)view.findViewById(R.id.errorLayerFragment);
        if (layer == null) {
            return;
        }

        if (show) {
            // Hiding the loading layer here does not call back into this method, since only a
            // shown loading layer hides the error layer, so the two methods cannot loop.
            hideLoadingLayer();
            layer.setVisibility(View.VISIBLE);
        } else {
            layer.setVisibility(View.INVISIBLE);
        }
    }
}
