package jp.gr.java_conf.miwax.fuelmemo.data;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import jp.gr.java_conf.miwax.fuelmemo.model.entity.FuelRecord;
import jp.gr.java_conf.miwax.fuelmemo.core.util.FuelRecordDao;
import jp.gr.java_conf.miwax.fuelmemo.core.util.MediaScanner;

import org.supercsv.cellprocessor.ift.CellProcessor;
import org.supercsv.io.CsvBeanWriter;
import org.supercsv.io.ICsvBeanWriter;
import org.supercsv.prefs.CsvPreference;

import timber.log.Timber;

/**
 * 給油記録をエクスポートします。
 */
public class CsvExporter {

    /**
     * {@link FuelRecord} のリストをCSVファイルに書き出します。
     * <p/>
     * 1行目:CSVのヘッダ
     * 2行目以降:給油記録
     *
     * @param fuelRecords 給油記録リスト
     * @param exportFile  エクスポートするファイル
     * @return エクスポートしたファイル
     * @throws IOException
     */
    private File writeCsv(List<FuelRecord> fuelRecords, File exportFile) throws IOException {

        // This instance is used only to supply the header and cell processors. Its own field
        // values are never written.
        final FuelRecord fuelRecord = new FuelRecord();

        final String[] csvHeader = fuelRecord.getCSVHeader();
        final CellProcessor[] cellProcessors = fuelRecord.getWritingCellProcessor();

        OutputStreamWriter writer = null;
        ICsvBeanWriter csvWriter = null;

        try {
            // Without a charset, OutputStreamWriter uses the platform default encoding. The file
            // name has one-second resolution, so a second export within the same second truncates
            // and overwrites the first file.
            writer = new OutputStreamWriter(new FileOutputStream(exportFile));
            //ストリームに付けるライターで、CSVに1レコード書き込みます。
            csvWriter = new CsvBeanWriter(writer, CsvPreference.EXCEL_PREFERENCE);
            // ヘッダ行
            csvWriter.writeHeader(csvHeader);
            // 給油記録を出力
            for (FuelRecord item : fuelRecords) {
                csvWriter.write(item, csvHeader, cellProcessors);
            }
        } catch (IOException ex) {
            // The failure is logged and then rethrown unchanged, so export() sees the original
            // IOException.
            Timber.e("fuelRecordsToCSV failed:%s", ex.toString());
            throw ex;
        } finally {
            // close flushes the buffered rows, so its errors are logged and rethrown: a file that
            // could not be completed is not returned.
            try {
                if (csvWriter != null) {
                    csvWriter.close();
                }
                if (writer != null) {
                    writer.close();
                }
            } catch (IOException ex) {
                Timber.e("fuelRecordsToCSV writer close failed:%s", ex.toString());
                throw ex;
            }
        }

        // Returns the same File that was passed in.
        return exportFile;
    }

    /**
     * エクスポートファイル名を生成します。
     *
     * @param prefix プレフィックス
     * @return エクスポートファイル名 (prefix + 現在日時 + .csv)
     */
    private String buildFileName(String prefix) {
        // ファイル名は「prefix + yyyy-MM-dd-HHmmss + .csv」
        return prefix +
                // ファイル名は現在日時
                new SimpleDateFormat("yyyy-MM-dd-HHmmss", Locale.getDefault()).format(new Date())
                // 拡張子はCSV
                + ".csv";
    }

    /**
     * baseDir 内に FuelMemo ディレクトリを作成して、そのFileを返します。
     *
     * @param baseDir FuelMemo ディレクトリ作成先のディレクトリ
     * @return FuelMemo のディレクトリ
     * @throws IOException
     */
    private File createExportDir(File baseDir) throws IOException {
        // An existing FuelMemo directory is reused. mkdir creates only one level, so baseDir
        // itself must already exist.
        final File rootDir;
        // ディレクトリかどうか
        if (baseDir.isDirectory()) {
            // 取り出したフォルダに 「FuelMemo」を付ける
            File exportDir = new File(baseDir, "FuelMemo");
            // そのフォルダが作成済みならそのまま、なければ新規作成
            if (exportDir.isDirectory() || exportDir.mkdir()) {
                rootDir = exportDir;
            } else {
                throw new IOException("failed to create dir:" + exportDir.toString());
            }
        } else {
            // This covers a baseDir that does not exist as well as one that is a regular file.
            throw new IOException(baseDir.toString() + " is not directory");
        }
        return rootDir;
    }

    /**
     * baseDir に FuelMemo ディレクトリを作成して給油記録を出力します。
     *
     * @param baseDir baseDir エクスポートディレクトリ
     * @return 出力したファイル
     * @throws IOException
     */
    public File export(File baseDir) throws IOException {
        // ディレクトリ作成
        File rootDir = createExportDir(baseDir);

        // 給油記録をCSVに出力
        File exportFile = writeCsv(
                FuelRecordDao.instance.loadAll(),
                new File(rootDir, buildFileName("FuelMemo_"))
        );

        // 出力先のディレクトリをメディアスキャンする
        MediaScanner.scanFiles(baseDir);
        // Both the base and the FuelMemo directory are scanned. Scanning runs only after writeCsv
        // returned, so a failed write skips it.
        MediaScanner.scanFiles(rootDir);

        return exportFile;
    }

}
