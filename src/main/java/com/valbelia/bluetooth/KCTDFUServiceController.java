/*
 * Forwards abort, pause and resume, and the aborted and paused queries, straight to the wrapped
 * DfuCore, keeping no state of its own.
 */
package com.valbelia.bluetooth;

import androidx.annotation.NonNull;

import com.obvelio.fundo.dfu.DfuCore;
import com.obvelio.fundo.dfu.SdkConfigStore;

@Deprecated
public class KCTDFUServiceController implements SdkConfigStore {
	private DfuCore delegate;

	/**
	 * Package-private, so only code in this package can build one.
	 */
	KCTDFUServiceController(@NonNull DfuCore fsuServiceController){
		this.delegate=fsuServiceController;
	}
	@Override
	public void abort() {
		delegate.abort();
	}

	public boolean isAborted() {
		return delegate.isAborted();
	}

	public boolean isPaused() {
		return delegate.isPaused();
	}

	@Override
	public void pause() {
		delegate.pause();
	}

	@Override
	public void resume() {
			delegate.resume();
	}
}
