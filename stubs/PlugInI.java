// Stand-in for the host program's plug-in interface: the host itself is not to be had.
public interface PlugInI
{
  void execute();
}
