// Stand-in for MaterialFilePicker's FilePickerActivity: lists, in a ListView, the files under external
// storage (recursively) whose names match the pattern it was started with; tapping one finishes with
// RESULT_OK and the file's absolute path in the extra "result_file_path". Back cancels.
package com.nbsp.materialfilepicker.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Gathers every matching file by walking all of external storage and shows them in one flat list,
 * named relative to the storage root, instead of the library's folder-by-folder browser; tapping
 * one returns its absolute path under RESULT_FILE_PATH with RESULT_OK.
 */
public class FilePickerActivity extends Activity {

    public static final String EXTRA_PATTERN = "arg_filter_pattern";
    public static final String EXTRA_PATTERN_FLAGS = "arg_filter_pattern_flags";
    public static final String RESULT_FILE_PATH = "result_file_path";

    private final List<File> files = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String regex = getIntent().getStringExtra(EXTRA_PATTERN);
        Pattern pattern = Pattern.compile(regex != null ? regex : ".*",
                getIntent().getIntExtra(EXTRA_PATTERN_FLAGS, 0));
        File root = Environment.getExternalStorageDirectory();
        collect(root, pattern);

        List<String> names = new ArrayList<>();
        String rootPath = root.getAbsolutePath() + File.separator;
        for (File f : files) {
            String path = f.getAbsolutePath();
            names.add(path.startsWith(rootPath) ? path.substring(rootPath.length()) : path);
        }

        FrameLayout content = new FrameLayout(this);
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener((parent, view, position, id) -> {
            Intent data = new Intent();
            data.putExtra(RESULT_FILE_PATH, files.get(position).getAbsolutePath());
            setResult(RESULT_OK, data);
            finish();
        });
        TextView empty = new TextView(this);
        empty.setText("No matching files in " + root.getAbsolutePath());
        empty.setPadding(32, 32, 32, 32);
        content.addView(list);
        content.addView(empty);
        list.setEmptyView(empty);
        setContentView(content);
    }

    private void collect(File dir, Pattern pattern) {
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        Arrays.sort(children);
        for (File f : children) {
            if (f.isDirectory()) {
                collect(f, pattern);
            } else if (pattern.matcher(f.getName()).matches()) {
                files.add(f);
            }
        }
    }
}
