package app.listeners;

import android.view.View;

import kotlin.jvm.internal.Ref;

import runtime.ObjectHolder;

/** ClickActionListener's action on the dialog an ObjectHolder holds when the view is clicked. */
public final class DialogHolderClickListener implements View.OnClickListener {
    public final int actionId;
    public final ObjectHolder holder;

    public DialogHolderClickListener(int actionId, ObjectHolder holder) {
        this.actionId = actionId;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        Ref.ObjectRef dialog = new Ref.ObjectRef();
        dialog.element = holder.value;
        new ClickActionListener(actionId, dialog).onClick(view);
    }
}
