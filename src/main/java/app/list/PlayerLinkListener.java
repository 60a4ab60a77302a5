/*
 * Dialog button handler that takes the player link from the app's shared info and opens it,
 * through the adapter's context, in whatever activity accepts an ACTION_VIEW intent.
 */
package app.list;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.ralvelor.sqtv.R;
import com.ralvelor.sqtv.app.App;

public final class PlayerLinkListener implements DialogInterface.OnClickListener {

    public final ContentAdapter adapter;

    public PlayerLinkListener(ContentAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String playerLink = App.getInstance().appInfo.getPlayer_link();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(playerLink));
        try {
            adapter.context.startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(adapter.context, adapter.context.getText(R.string.couldnt), Toast.LENGTH_SHORT).show();
        }
    }
}
