/**
 * Plug-in hook: execute creates the shared instance, then opens the calculator window.
 */
public class PlugInProgNumber implements PlugInI {

	public void execute()
	{
		ProgNumber.getProgNumber();
		ProgNumber.main(new String [] {"ProgNumber"});
	}

}
