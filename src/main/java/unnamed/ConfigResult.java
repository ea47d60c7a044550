package unnamed;

import java.util.List;

/** The host config HostConfigManager loads: the hosts to pick from, the candidate apps, the allowed hosts. */
public class ConfigResult {
    public List<String> hosts;
    public List<String> candidates;
    public List<String> allowed;
}
