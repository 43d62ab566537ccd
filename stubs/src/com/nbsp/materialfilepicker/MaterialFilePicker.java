// Stand-in for MaterialFilePicker (fluent builder): starts FilePickerActivity for result from the given
// fragment; the chosen file's absolute path comes back in the extra "result_file_path".
package com.nbsp.materialfilepicker;

import android.content.Intent;

import com.nbsp.materialfilepicker.ui.FilePickerActivity;

import java.util.regex.Pattern;

public class MaterialFilePicker {

    private android.support.v4.b.l fragment;
    private int requestCode;
    private Pattern filter;

    public MaterialFilePicker() {
    }

    public MaterialFilePicker withSupportFragment(android.support.v4.b.l fragment) {
        this.fragment = fragment;
        return this;
    }

    public MaterialFilePicker withRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    /** File names (not paths) matching the pattern are listed. */
    public MaterialFilePicker withFilter(Pattern filter) {
        this.filter = filter;
        return this;
    }

    public void start() {
        Intent intent = new Intent(fragment.getActivity(), FilePickerActivity.class);
        if (filter != null) {
            intent.putExtra(FilePickerActivity.EXTRA_PATTERN, filter.pattern());
            intent.putExtra(FilePickerActivity.EXTRA_PATTERN_FLAGS, filter.flags());
        }
        fragment.startActivityForResult(intent, requestCode);
    }
}
