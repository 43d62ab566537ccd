/*
 * Shows a date picker that starts from an optional base date and reports the outcome through
 * setResult. A picked date comes back as BUTTON_POSITIVE with the date under "Date"; cancel comes
 * back as the cancel button's id with no date.
 */
package jp.gr.java_conf.miwax.fuelmemo.view.dialog;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.widget.DatePicker;

import java.util.Calendar;
import java.util.Date;

public class DatePickerDialogFragment extends ResultDialogFragment implements DatePickerDialog.OnDateSetListener {

  /**
   * Read back from the bundle in c; null means the picker starts on the current date.
   */
  private Date baseDate;

  public static DatePickerDialogFragment newInstance(Date baseDate) {
    DatePickerDialogFragment f = new DatePickerDialogFragment();
    Bundle b = new Bundle();
    // A null date stores no key, so c finds null and falls back to the current date.
    if (baseDate != null) {
      b.putSerializable("BaseDate", baseDate);
    }
    f.g(b);
    return f;
  }

  @Override
  public Dialog c(Bundle savedInstanceState) {
    if (j() != null) {
      baseDate = (Date) j().getSerializable("BaseDate");
    }

    Calendar c = Calendar.getInstance();
    if (baseDate != null) {
      c.setTime(baseDate);
    }
    int year = c.get(Calendar.YEAR);
    // Calendar.MONTH is zero-based, the same convention DatePickerDialog takes, so no adjustment
    // is made.
    int month = c.get(Calendar.MONTH);
    int day = c.get(Calendar.DAY_OF_MONTH);

    DatePickerDialog dialog = new DatePickerDialog(m(), this, year, month, day);

    // Cancel sends the button id with null data; setResult supplies an empty Intent, which has no
    // "Date" extra.
    dialog.setButton(DialogInterface.BUTTON_NEGATIVE, a(android.R.string.cancel),
            (clickedDialog, buttonId) -> setResult(buttonId, null));

    return dialog;

  }

  @Override
  public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
    Intent intent = new Intent();

    // Starting from baseDate keeps its time of day, since Calendar.set(year, month, date) changes
    // only those three fields: a base at 14:30 yields the picked day at 14:30. Without a base, the
    // current time of day is kept.
    Calendar c = Calendar.getInstance();
    if (baseDate != null) {
      c.setTime(baseDate);
    }
    c.set(i, i1, i2);

    intent.putExtra("Date", c.getTime());

    setResult(DialogInterface.BUTTON_POSITIVE, intent);
  }
}
