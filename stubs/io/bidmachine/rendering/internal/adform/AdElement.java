// Stand-in for BidMachine's ad-form element base (not served here): keeps what an element is made with; its owner loads, attaches, resumes, pauses and destroys it, and hands it the ad's signals.
package io.bidmachine.rendering.internal.adform;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.bidmachine.rendering.internal.event.EventSender;
import io.bidmachine.rendering.internal.repository.ResourceRepository;
import io.bidmachine.rendering.model.AdElementParams;

public abstract class AdElement {
    private final Context context;
    private final ResourceRepository repository;
    private final AdElementParams params;
    private final AdElementListener listener;
    private final EventSender eventSender;

    protected AdElement(@NonNull Context context, @NonNull ResourceRepository repository,
                        @NonNull AdElementParams params, @NonNull AdElementListener listener,
                        @NonNull EventSender eventSender) {
        this.context = context;
        this.repository = repository;
        this.params = params;
        this.listener = listener;
        this.eventSender = eventSender;
    }

    public Context getContext() {
        return context;
    }

    public ResourceRepository getRepository() {
        return repository;
    }

    public AdElementParams getParams() {
        return params;
    }

    public AdElementListener getListener() {
        return listener;
    }

    public EventSender getEventSender() {
        return eventSender;
    }

    public abstract void load();

    public abstract void attach(@NonNull ViewGroup container);

    @Nullable
    public abstract View getView();

    public void resume() {
    }

    public void pause() {
    }

    public void finish() {
    }

    public void dispatchSignal() {
    }

    public void dispatchUpdate() {
    }

    public void dispatchEvent() {
    }

    public void onClicked() {
    }

    public void onProgressChanged(long currentMillis, long totalMillis, float progress) {
    }

    /** Releases the element. */
    public void destroy() {
        onDestroy();
    }

    protected void onDestroy() {
    }
}
