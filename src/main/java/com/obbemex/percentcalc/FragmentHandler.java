package com.obbemex.percentcalc;

import android.support.v4.app.Fragment;

/**
 * Base fragment that receives the bus events while it is started. It registers sticky in onStart,
 * after onViewCreated has found the views, so the last posted event is delivered at once.
 */
public class FragmentHandler extends Fragment {

    @Override
    public void onStart() {
        super.onStart();
        MyApplication.getBus().registerSticky(this);
    }

    @Override
    public void onStop() {
        // Mirrors onStart, so events reach the fragment only between its start and its stop.
        MyApplication.getBus().unregister(this);
        super.onStop();
    }
}
