package net.caldalor.mframework.base.fragment;

import androidx.fragment.app.Fragment;

import java.util.Map;
import java.util.Objects;

import unnamed.CommentItem;

/**
 * Root of the app's fragments: keeps the "Parameters" object of the menu row or tab that opened
 * the fragment. A change that arrives while the fragment has its view is passed to
 * parametersChanged.
 */
public class BaseParameterFragment extends Fragment
{
    private CommentItem parameters;

    public CommentItem getParameters()
    {
        return parameters;
    }

    /**
     * A map other than a CommentItem is copied into one; anything else clears the parameters.
     */
    @SuppressWarnings("unchecked")
    public void setParameters(Object parameters)
    {
        boolean changed = !isParametersEqual( parameters );
        if (parameters instanceof CommentItem)
            this.parameters = (CommentItem) parameters;
        else
            this.parameters = parameters instanceof Map ? CommentItem.of( (Map<String, ?>) parameters ) : null;

        if (changed && getView() != null)
            parametersChanged( this.parameters );
    }

    public boolean isParametersEqual(Object parameters)
    {
        return Objects.equals( this.parameters, parameters );
    }

    public void parametersChanged(Object value)
    {
    }
}
