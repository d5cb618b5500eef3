package com.daltedex.business.func.firebase.dynamiclink;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/** The app's deep links: the screens that DeepLinkHandler may open and who hears of each received link. */
public class DynamicLinkManagerImpl {
    public static final DynamicLinkManagerImpl sInstance = new DynamicLinkManagerImpl();

    public interface OnLinkReceiveListener {
        void onLinkReceived(String nickName, Map<String, String> extras);
    }

    private final List<LinkData> mLinkDataList = new CopyOnWriteArrayList<>();
    private OnLinkReceiveListener mOnLinkReceiveListener;

    public void addLinkData(LinkData linkData) {
        mLinkDataList.add(linkData);
    }

    public List<LinkData> getLinkDataList() {
        return mLinkDataList;
    }

    public void setOnLinkReceiveListener(OnLinkReceiveListener listener) {
        mOnLinkReceiveListener = listener;
    }

    public OnLinkReceiveListener getOnLinkReceiveListener() {
        return mOnLinkReceiveListener;
    }
}
