package app.request;

public final class IntMatcher
{
    public static boolean isEqual(int receiver, int otherInt)
    {
        // zero is not a valid value here
        if (receiver == 0)
        {
            // throw null raises a NullPointerException, so zero fails before comparing.
            throw null;
        }
        return receiver == otherInt;
    }
}
