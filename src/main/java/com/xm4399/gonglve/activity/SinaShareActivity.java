/*
 * Lets the user write text and share a link to Sina from the ShareEntity passed in the Intent.
 * start puts the entity into a Bundle under the key shareEntity. onCreate sets the title bar and
 * back button, reads the entity back, then initView wires the send button. On tap, the entered
 * text, the entity's title and its link go to ShareManager.shareLinkToSina. The lifecycle hooks
 * report to com.e.a.b and ActivityCollector.
 */
package com.xm4399.gonglve.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.xm4399.gonglve.R;
import com.xm4399.gonglve.bean.ShareEntity;
import com.xm4399.gonglve.collector.ActivityCollector;
import com.xm4399.gonglve.manager.ShareManager;

public class SinaShareActivity extends FragmentActivity {

    EditText contentEdit;
    ShareEntity shareEntity;//要分享的信息对象

    public static void start(Context context, ShareEntity entity) {
        Intent intent = new Intent(context, SinaShareActivity.class);
        Bundle bundle = new Bundle();
        // The entity travels as a Serializable, and the key must match the one onCreate reads.
        bundle.putSerializable("shareEntity", entity);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    private void initView() {
        contentEdit = (EditText) findViewById(R.id.share_edit);

        findViewById(R.id.share_sure_text).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Read at tap time, so whatever the user has typed when pressing send is what gets
                // shared.
                String content = contentEdit.getText().toString();
                String title = shareEntity.getTitle();
                String url = shareEntity.getLink();
                // A fixed site address is appended straight after the typed text with no
                // separator, and the result is passed as the post body.
                ShareManager.getInstance().shareLinkToSina(SinaShareActivity.this,title,url,content + "http://www.game-site.example/");
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sina_share);

        TextView shareText = (TextView) findViewById(R.id.title_text);
        shareText.setText("分享到新浪微博");

        shareText.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            }
        });

        findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });

        Intent intent = getIntent();
        if (intent != null) {
            // Stays null when the extra is absent, and the send handler reads it without a check.
            shareEntity = (ShareEntity) intent.getSerializableExtra("shareEntity");
        }

        // Runs after shareEntity is read; the handler it installs uses that field.
        initView();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityCollector.removeActivity(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        com.e.a.b.b(getClass().getSimpleName());
        // Paired with onResume, which makes the same two calls with the arguments swapped between
        // a and b.
        com.e.a.b.a(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        com.e.a.b.a(getClass().getSimpleName());
        com.e.a.b.b(this);
    }
}
