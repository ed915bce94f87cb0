package com.xm4399.gonglve.action;

import com.a.a.aa;
import com.a.a.u_2;

/**
 * Failures are ignored: no log, no message and no change on the owner.
 */
class EmptyErrorListener implements u_2{
    final GameDetailGuideFragment owner;

    EmptyErrorListener(GameDetailGuideFragment owner) {
        this.owner = owner;
    }

    @Override
    public void a(aa error) {

    }
}
