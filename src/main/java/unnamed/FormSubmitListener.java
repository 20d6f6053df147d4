package unnamed;

/**
 * Told with the server's answer when a form was sent.
 */
public interface FormSubmitListener
{
    void onFormSuccessSubmit(Object response);
}
