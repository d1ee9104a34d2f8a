// Stand-in for the host program, which is not to be had: loads each plug-in class named
// on the command line and calls execute() on it through PlugInI.
public class PlugInHost
{
  public static void main(String[] args) throws Exception
  {
    for(String name : args)
      ((PlugInI) Class.forName(name).getDeclaredConstructor().newInstance()).execute();
  }
}
