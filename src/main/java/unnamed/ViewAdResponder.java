package unnamed;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Adds a VAST-model-loaded callback to a ViewAdapter specialised for View.
 */
public interface ViewAdResponder extends ViewAdapter<View> {
    
    /**
     * Called when the VAST model has been loaded.
     *
     * @param session the loaded VAST model
     */
    void onVastModelLoaded(@NonNull AdInfo2 session);

}
