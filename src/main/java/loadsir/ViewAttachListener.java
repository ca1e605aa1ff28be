/*
 * Single callback that receives a Context and a View together.
 */
package loadsir;

import android.content.Context;
import android.view.View;

public interface ViewAttachListener {
  void onAttach(Context context, View view);
}
