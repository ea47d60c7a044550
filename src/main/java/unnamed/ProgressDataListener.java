package unnamed;

public interface ProgressDataListener {

    void setProgressData(String str);

    void complete();

    void complete(String str);
}
