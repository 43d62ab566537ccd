/*
 * Reads fuel records from a CSV document at a content Uri and inserts them into the default Realm.
 * readCsv opens the stream through the app's ContentResolver and optionally skips a header row. It
 * maps each row to the given CsvRecord type using that type's columns and processors, gives each
 * row a new FuelRecord id, and inserts the whole list in one transaction. The public methods only
 * choose the type and the header skip.
 */
package jp.gr.java_conf.miwax.fuelmemo.data;

import android.net.Uri;

import io.realm.Realm;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;

import jp.gr.java_conf.miwax.fuelmemo.App;
import jp.gr.java_conf.miwax.fuelmemo.model.entity.FuelRecord;
import jp.gr.java_conf.miwax.fuelmemo.model.entity.RecocaRecord;

import org.supercsv.cellprocessor.ift.CellProcessor;
import org.supercsv.io.CsvBeanReader;
import org.supercsv.io.ICsvBeanReader;
import org.supercsv.prefs.CsvPreference;

/**
 * 給油記録をインポートします。
 */
public final class CsvImporter {

    /**
     * uri のCSVファイルを読み込み、給油記録として登録します。
     *
     * @param uri           CSVファイルパス
     * @param dataClass     CSVファイルの読み込むデータ型を表す Class
     * @param skipFirstLine 先頭行を読み飛ばすならtrue
     * @param <T>           CSVファイルの読み込むデータ型
     * @return 読み込み成功ならtrue
     * @throws IOException
     * @throws IllegalAccessException
     * @throws InstantiationException
     */
    private <T extends CsvRecord> boolean readCsv(Uri uri, Class<T> dataClass, boolean skipFirstLine) throws IOException,
            IllegalAccessException, InstantiationException {

        ICsvBeanReader csvBeanReader = null;
        InputStreamReader inputStreamReader = null;
        InputStream inputStream = null;

        Realm realm = null;

        try {
            realm = Realm.getDefaultInstance();

            //ファイルインプットストリームを取得
            inputStream = App.getAppContext().getContentResolver().openInputStream(uri);
            // openInputStream may return null; this turns that into an IOException.
            if (inputStream == null) {
                throw new IOException("failed: openInputStream");
            }

            //ファイルインプットストリームを読み込むリーダを作成
            inputStreamReader = new InputStreamReader(inputStream);
            //ストリームにつけるリーダで、レコード1行が読み込まれます。
            csvBeanReader = new CsvBeanReader((Reader) inputStreamReader, CsvPreference.STANDARD_PREFERENCE);

            // getHeader(true) consumes the first line, so the first read returns the second line.
            if (skipFirstLine) {
                //先頭行(ヘッダ)は読み飛ばす
                csvBeanReader.getHeader(true);
            }

            // This instance only supplies the column names and processors; the reader creates a
            // new instance for each row.
            T data = dataClass.newInstance();

            // 読み込むヘッダー情報を取得します。
            final String[] csvHeader = data.getCSVHeader();
            // 読み込み用のプロセッサを取得します。
            final CellProcessor[] readProcessors = data.getReadingCellProcessor();

            ArrayList<FuelRecord> fuelRecordList = new ArrayList<>();
            // read returns null at end of input. A row failing a processor throws before the
            // transaction, so nothing from the file is inserted.
            T record;
            // CSVファイルから1行ずつ読み込んで dataClass にマッピングしています。
            while ((record = csvBeanReader.read(dataClass, csvHeader,
                    readProcessors)) != null) {
                // IDを採番して追加
                if (fuelRecordList.add(record.withId(
                        IdGenerator.getInstance().nextId(FuelRecord.class).intValue())
                )) {
                    if (fuelRecordList.size() <= 0) {
                        throw sneakyThrow(new Exception("fuelRecordList.size() <= 0"));
                    }
                }
            }
            // All records are inserted in one transaction, so this step is all or nothing.
            realm.executeTransaction(new ImportTransaction(fuelRecordList));

        } finally {
            //最終的にcloseメソッドを呼び出す
            if (csvBeanReader != null) {
                csvBeanReader.close();
            }
            if (inputStreamReader != null) {
                inputStreamReader.close();
            }
            if (inputStream != null) {
                inputStream.close();
            }
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }
        // Reaching here means every row was read and inserted; failures surface as exceptions,
        // never as false.
        return true;
    }

    /**
     * {@link RecocaRecord} 形式のCSVをインポートします。
     *
     * @param uri ファイルパス
     * @return 成功ならtrue
     * @throws IOException            CSVファイル読み込み失敗
     * @throws IllegalAccessException
     * @throws InstantiationException
     */
    public final boolean importRecords(Uri uri) throws IOException, IllegalAccessException, InstantiationException {
        // RecocaRecord files are read from their first line.
        return readCsv(uri, RecocaRecord.class, false);
    }

    /**
     * 燃費記録をインポートします。
     *
     * @param uri ファイルパス
     * @return 成功ならtrue
     * @throws IOException            CSVファイル読み込み失敗
     * @throws IllegalAccessException
     * @throws InstantiationException
     */
    public final boolean importFuelRecords(Uri uri) throws IOException, IllegalAccessException, InstantiationException {
        // FuelRecord files start with a header row, as CsvExporter writes one, so it is skipped.
        return readCsv(uri, FuelRecord.class, true);
    }

    /**
     * 検査例外を宣言なしでそのまま投げます。
     */
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws E {
        // The cast to E is unchecked, so the Throwable is rethrown as is; the RuntimeException
        // return type lets callers write throw sneakyThrow(...).
        throw (E) throwable;
    }
}
