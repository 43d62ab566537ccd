/*
 * Wraps one importRecords call on the loader's CsvImporter for one URI, so that UriRecordLoader
 * can pass it to Single.fromCallable and the read happens only when call runs. The importer is
 * looked up through the loader at call time, not when the callable is created.
 */
package jp.gr.java_conf.miwax.fuelmemo.loader;

import android.net.Uri;

import java.io.IOException;
import java.util.concurrent.Callable;

final class CheckCallable implements Callable {

    private final UriRecordLoader loader;
    private final Uri uri;

    private CheckCallable(final UriRecordLoader loader, final Uri uri) {
        this.loader = loader;
        this.uri = uri;
    }

    public static Callable create(final UriRecordLoader loader, final Uri uri) {
        return new CheckCallable(loader, uri);
    }

    @Override
    public Object call()
            throws IOException, IllegalAccessException, InstantiationException {
        return loader.source.importRecords(uri);
    }

}
