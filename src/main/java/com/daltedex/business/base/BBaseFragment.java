package com.daltedex.business.base;

import androidx.fragment.app.Fragment;

import java.util.Map;

/** The base of the business fragments; tells the page tracer what to add to its record of the page. */
public class BBaseFragment extends Fragment {
    public Map<String, Object> getAdditionalPageInfo() {
        return null;
    }
}
