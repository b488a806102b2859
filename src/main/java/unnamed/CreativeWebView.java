package unnamed;

import android.webkit.WebView;

import androidx.annotation.NonNull;

public interface CreativeWebView extends ViewAdapter<WebView> {

    /**
     * Prepares creative html for measuring
     *
     * @param HTML      creative html string to prepare
     * @return updated HTML creative
     */
    @NonNull
    String prepareCreativeForMeasure(@NonNull String HTML);

}
