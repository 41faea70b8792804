/*
 * Shows the stored PaperFile list as a grid and lets the user attach a photo to each entry through
 * ChooseImageActivity. choosing remembers which tile was tapped until the result comes back. Each
 * returned path is written straight back to the PaperFile preference, so picked photos persist.
 * The complete button sets status1 and returns the status to the caller.
 */
package com.albeza.albeza_v2.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;

import com.albeza.albeza_v2.adapter.PaperFileAdapter;
import com.albeza.albeza_v2.model.PaperFile;
import com.albeza.albeza_v2.util.PreferenceUtil;
import com.albeza.albeza_v2.util.StatusHolder;
import com.albeza.albeza_v2_zfhhr.R;
import com.albeza.v2_library.view.TitleBar;

import java.util.List;

/**
 * 影像件: the application's documents ("PaperFile"); a tile opens ChooseImageActivity, whose photo
 * is kept for that document. Complete reports "已完成" once every document has its photo.
 */
public class PapersActivity extends ABBaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, TitleBar.OnLeftClickListener {

    private TitleBar titleBar;
    private GridView gridView;
    private Button completeButton;
    private PaperFileAdapter adapter;
    private List<PaperFile> paperFiles;
    /**
     * This is the index of the tile whose photo is being chosen; it is set before
     * ChooseImageActivity starts and read when it returns.
     */
    private int choosing;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_papers;
    }

    @Override
    protected void initView() {
        titleBar = findView(R.id.tb_papers);
        titleBar.setTiteTextView(getString(R.string.papers_title));
        gridView = findView(R.id.gv_paper_files);
        completeButton = findView(R.id.btn_papers_complete);
    }

    @Override
    protected void initListener() {
        titleBar.setLeftOnClickListener(this);
        completeButton.setOnClickListener(this);
        gridView.setOnItemClickListener(this);
        paperFiles = PreferenceUtil.getList("PaperFile");
        adapter = new PaperFileAdapter(this);
        adapter.setData(paperFiles);
        gridView.setAdapter(adapter);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        choosing = position;
        PaperFile paperFile = paperFiles.get(position);
        Intent intent = new Intent(this, ChooseImageActivity.class);
        // The current photo path is passed as well, and it is null when no photo has been picked
        // yet.
        intent.putExtra("itemId", paperFile.getFileName());
        intent.putExtra("tipName", paperFile.getTipName());
        intent.putExtra("filePath", paperFile.getFilePath());
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked, so any OK result carrying a filePath is applied to the
        // tile at choosing. A cancel, or a result without a path, changes nothing.
        if (resultCode == RESULT_OK && data != null && data.getStringExtra("filePath") != null) {
            paperFiles.get(choosing).setFilePath(data.getStringExtra("filePath"));
            // Saving the whole list at once keeps the pick even if the user leaves with the back
            // button instead of Complete.
            PreferenceUtil.putList(paperFiles, "PaperFile");
            adapter.setData(paperFiles);
        }
    }

    @Override
    public void onClick(View v) {
        String status = "已完成";
        // A single entry without a path is enough to report 未完成; an empty list counts as 已完成.
        for (PaperFile paperFile : paperFiles) {
            if (paperFile.getFilePath() == null) status = "未完成";
        }
        StatusHolder.getInstance().setStatus1(status);
        Intent intent = new Intent();
        intent.putExtra("status", status);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onLeftClick(View v) {
        finish();
    }
}
