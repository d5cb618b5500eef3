package com.daltedex.business.func.debug;

import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltedex.business.R;
import com.daltedex.business.utils.JsonTools;
import com.daltedex.business.utils.Utils;
import com.daltedex.ezalter.EzalterClient;
import com.valdevan.games.free.merge.building.android.StringFog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class LocalExpTestFragment extends BottomSheetDialogFragment {

    private View mRootView;
    private RecyclerView mRecyclerView;
    private SwitchCompat mEzalterSwitchCompat;
    private List<LocalExpsBean> mLocalDebugModeExpsBeans;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.bbase_fragment_local_exp_test, container, false);
        initWidget();
        initData();
        return mRootView;
    }

    private void initWidget() {

        mRecyclerView = mRootView.findViewById(R.id.recycler_view);
        mEzalterSwitchCompat = mRootView.findViewById(R.id.debug_switch);

        mEzalterSwitchCompat.setOnCheckedChangeListener((buttonView, isChecked) -> {
            EzalterClient.setDebugMode(isChecked);
            switchEzalterDebug(isChecked);
        });
    }

    private void initData() {
        List<LocalExpsBean> localExpsBeans = new ArrayList<>();

        try {
            String[] flowJsonFileList = getContext().getAssets().list(StringFog.decrypt(""));
            if (flowJsonFileList == null) return;
            for (String fileName : flowJsonFileList) {
                String jsonString = Utils.getFromAssets(StringFog.decrypt("") + fileName);
                if (jsonString != null) {
                    LocalExpsBean e = JsonTools.fromJson(jsonString, LocalExpsBean.class);
                    localExpsBeans.add(e);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        updateRecyclerView(localExpsBeans);
        updateLocalDebugModeData();

    }

    private void updateLocalDebugModeData() {
        mLocalDebugModeExpsBeans = new ArrayList<>();
        File debugPath = getDebugEzalterPath();
        String[] debugList = debugPath.list();
        if (debugList == null) return;
        for (String jsonFileName : debugList) {
            if (jsonFileName.startsWith(StringFog.decrypt(""))) {
                LocalExpsBean item = readFromFile(jsonFileName);
                if (item != null) mLocalDebugModeExpsBeans.add(item);
            }
        }
    }

    private void updateRecyclerView(List<LocalExpsBean> localExpsBeans) {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(new RecyclerView.Adapter() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(getContext()).inflate(R.layout.bbase_local_exp_item, parent, false);
                RecyclerView.ViewHolder viewHolder = new RecyclerView.ViewHolder(view) {
                };
                return viewHolder;
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                TextView title = holder.itemView.findViewById(R.id.diversion);
                RadioGroup rg = holder.itemView.findViewById(R.id.exps);
                LocalExpsBean bean = localExpsBeans.get(position);
                title.setText(bean.getDiversion());

                for (LocalExpsBean.ExpsBean expsBean : bean.getExps()) {
                    AppCompatRadioButton radioButton = new AppCompatRadioButton(getContext());
                    radioButton.setText(expsBean.getExp_name());
                    rg.addView(radioButton);
                }

                rg.setOnCheckedChangeListener((group, checkedId) -> {
                    updateLocalDebugModeData();
                    AppCompatRadioButton button = group.findViewById(checkedId);
                    List<LocalExpsBean.ExpsBean> debugExpsBeans = new ArrayList<>();
                    for (LocalExpsBean.ExpsBean item : bean.getExps()) {
                        if (item.getExp_name().equals(button.getText().toString())) {
                            item.setFlow_left(0);
                            item.setFlow_right(100);
                            debugExpsBeans.add(item);
                        }
                    }
                    if (!debugExpsBeans.isEmpty()) {
                        bean.setExps(debugExpsBeans);
                    }
                    writeToFile(bean);
                    if (mEzalterSwitchCompat != null) {
                        mEzalterSwitchCompat.setChecked(true);
                    }
                });

            }

            @Override
            public int getItemCount() {
                return localExpsBeans.size();
            }
        });
    }

    private boolean checkRadioButtonChecked(LocalExpsBean.ExpsBean bean) {
        for (LocalExpsBean item : mLocalDebugModeExpsBeans) {
            for (LocalExpsBean.ExpsBean exp : item.getExps()) {
                if (exp.getExp_name().equals(bean.getExp_name())) {
                    return exp.getFlow_left() == 0 && exp.getFlow_right() == 100;
                }
            }
        }
        return false;
    }

    @Nullable
    private LocalExpsBean readFromFile(String fileName) {
        try {
            File source = new File(getDebugEzalterPath(), fileName);
            FileReader fileReader = new FileReader(source);
            BufferedReader bufferedReader = new BufferedReader(fileReader);
            StringBuilder line = new StringBuilder();
            String s;
            while ((s = bufferedReader.readLine()) != null) {
                line.append(s);
            }
            return JsonTools.fromJson(line.toString(), LocalExpsBean.class);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    private void writeToFile(LocalExpsBean bean) {
        FileOutputStream fileOutputStream = null;
        try {
            String s = JsonTools.buildJsonStr(bean);
            Log.i(StringFog.decrypt(""), StringFog.decrypt("") + s);
            File target = new File(getDebugEzalterPath(), StringFog.decrypt("") + bean.getBase_exp_name() + StringFog.decrypt(""));
            if (target.exists()) {
                target.delete();
            }
            target.createNewFile();
            fileOutputStream = new FileOutputStream(target);
            fileOutputStream.write(s.getBytes());
            fileOutputStream.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private File getDebugEzalterPath() {
        File debugEzalterPath = new File(Environment.getExternalStorageDirectory().toString() + StringFog.decrypt("") + getContext().getPackageName());
        if (!debugEzalterPath.exists()) {
            debugEzalterPath.mkdirs();
        }
        return debugEzalterPath;
    }

    // 根据开关状态创建或删除调试标记文件
    private boolean switchEzalterDebug(boolean isChecked) {
        File f = new File(Environment.getExternalStorageDirectory().toString() + StringFog.decrypt("") + getContext().getPackageName(), StringFog.decrypt(""));
        if (f.exists() && !isChecked) {
            return f.delete();
        } else if (!f.exists() && isChecked) {
            try {
                return f.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (SecurityException e) {
                e.printStackTrace();
            }
        }
        return true;
    }


}
