/*
 * Stand-in for Realm (io.realm), which cannot run on a JVM: its engine is a native Android
 * library. A list adapter over RealmResults; with automaticUpdate it redraws when its Realm
 * commits or refreshes.
 */
package io.realm;

import android.content.Context;
import android.widget.BaseAdapter;

public abstract class RealmBaseAdapter<T extends RealmObject> extends BaseAdapter {

    protected RealmResults<T> realmResults;

    public RealmBaseAdapter(Context context, RealmResults<T> realmResults, boolean automaticUpdate) {
        if (context == null) {
            throw new IllegalArgumentException("Context cannot be null");
        }
        this.realmResults = realmResults;
        if (automaticUpdate && realmResults != null) {
            realmResults.realm.changeListeners.add(new Runnable() {
                @Override
                public void run() {
                    notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public int getCount() {
        return realmResults == null ? 0 : realmResults.size();
    }

    @Override
    public T getItem(int i) {
        return realmResults == null ? null : realmResults.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }
}
