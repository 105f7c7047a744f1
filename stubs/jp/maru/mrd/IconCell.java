// Stand-in for an Asta icon-ad cell: a solid green square.
package jp.maru.mrd;

import android.content.Context;
import android.view.View;

public class IconCell extends View {
	public IconCell(Context context) {
		super(context);
		setBackgroundColor(0xFF2E7D32);
	}
}
