package jp.gr.java_conf.miwax.fuelmemo.data;

import jp.gr.java_conf.miwax.fuelmemo.model.entity.FuelRecord;

import org.supercsv.cellprocessor.ift.CellProcessor;

/**
 * CSVファイルから読み込むレコードを抽象化したインターフェース
 */
public interface CsvRecord {

    /**
     * CSVの読み込むヘッダーを取得します。
     *
     * @return 読み込むヘッダーの文字列配列
     */
    String[] getCSVHeader();

    /**
     * CSVの読み込むプロセッサを取得します。
     *
     * @return 読み込むプロセッサ
     */
    CellProcessor[] getReadingCellProcessor();

    /**
     * 自身にIDを付けて返します。
     * @param id ID
     * @return FuelRecord
     */
    FuelRecord withId(int id);
}
