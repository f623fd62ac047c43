package garteto.measurement;

public interface BooleanSetting {
    boolean isEnabled();
}
