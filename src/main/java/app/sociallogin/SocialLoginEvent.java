package app.sociallogin;

import com.zenroro.b2b.core.events.Event;

public class SocialLoginEvent implements Event {
    final int target;

    public SocialLoginEvent(final int target) {
        this.target = target;
    }

    @Override
    public String getEventName() {
        return "SOCIAL_LOGIN";
    }

    @Override
    public boolean isSticky() {
        return false;
    }

    @Override
    public void handleResult(Object result) {

    }

    public int getTarget() {
        return target;
    }
}
