/*
 * Shows one guide page whose layout id, position and page count come from the arguments that
 * PageFrameLayout sets. Every page wires its tv_jump view to the login step, and only the last
 * page also wires its id_ok button.
 */
package com.albeza.albeza_v2.guidepage;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.albeza.albeza_v2.activity.LoginActivity;
import com.albeza.albeza_v2.util.PreferenceUtil;
import com.albeza.albeza_v2_zfhhr.R;

public class PageFragment extends Fragment {

    private View rootView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Expects arguments holding "index", "layoutId" and "count". A missing int key reads as 0.
        Bundle bundle = getArguments();
        int index = bundle.getInt("index");
        int layoutId = bundle.getInt("layoutId");
        int count = bundle.getInt("count");
        rootView = inflater.inflate(layoutId, null);
        // With a count of 3, only index 2 looks up id_ok, so the earlier layouts do not need to
        // contain that view.
        if (index == count - 1) {
            View btnView = rootView.findViewById(R.id.id_ok);
            btnView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    goToLogin();
                }
            });
        }

        rootView.findViewById(R.id.tv_jump).setOnClickListener(new View.OnClickListener() {//跳过
            @Override
            public void onClick(View view) {
                goToLogin();
            }
        });
        return rootView;
    }

    /**
     * Stores false under "isFirst", opens LoginActivity, and finishes the host activity so the
     * back button does not return to the guide.
     */
    private void goToLogin() {
        PreferenceUtil.putValue("isFirst",false);
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        startActivity(intent);
        getActivity().finish();
    }
}
