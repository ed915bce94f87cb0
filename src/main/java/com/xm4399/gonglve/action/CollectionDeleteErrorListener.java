package com.xm4399.gonglve.action;

class CollectionDeleteErrorListener implements com.a.a.u_2 {
    final CollectionDeleteClickListener listener;

    CollectionDeleteErrorListener(CollectionDeleteClickListener collectionDeleteClickListener) {
        this.listener = collectionDeleteClickListener;
    }

    /**
     * Errors are ignored, so the selection and the list stay unchanged.
     */
    @Override
    public void a(com.a.a.aa error) {
    }
}
