/*
 * Event that asks for social login navigation and carries an integer target; the presenter passes
 * 10 when the client id contains facebook and 11 otherwise. It reports type SOCIAL_LOGIN, has no
 * extra payload and ignores any source set on it.
 */
package app.sociallogin;

import com.zenroro.b2b.core.events.Event;

public class SocialLoginEvent implements Event {
    final int target;

    public SocialLoginEvent(final int target) {
        this.target = target;
    }

    @Override
    public String getType() {
        return "SOCIAL_LOGIN";
    }

    @Override
    public boolean hasExtra() {
        return false;
    }

    @Override
    public void setSource(Object result) {

    }

    public int getTarget() {
        return target;
    }
}
