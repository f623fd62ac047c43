/*
 * Receiving-side binder stub that decodes incoming transactions into calls on the abstract
 * IMeasurementService methods. A subclass implements those methods. dispatchTransaction reads the
 * arguments from the request parcel in the order the sender wrote them and invokes the matching
 * method. It then writes a no-exception marker to the reply and, for methods with a result, writes
 * the result after that marker. Codes without a case, such as 3 or 8, return false and leave the
 * reply untouched.
 */
package garteto.measurement2;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

import garteto.measurement.ParcelUtils;
import garteto.measurement.RemoteStub;

public abstract class MeasurementServiceStub extends RemoteStub implements IMeasurementService {

    public MeasurementServiceStub() {
        // This descriptor identifies the interface and must match the descriptor written by the
        // calling proxy.
        super("com.google.android.gms.measurement.internal.IMeasurementService");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel parcel, Parcel reply, int flags) throws RemoteException {
        // One raw List serves every list-returning case, because the cases return UserProperty or
        // EventParcel lists.
        List userProperties;
        switch (code) {
            case 1:
                // A parcel is read as a sequential stream, so changing the read order would shift
                // every later field.
                logEvent(ParcelUtils.readParcelable(parcel, CallOrigin.CREATOR), ParcelUtils.readParcelable(parcel, ConditionalProperty.CREATOR));
                // The no-exception marker comes before any result, so the proxy can check for an
                // error before it reads the payload.
                reply.writeNoException();
                break;
            case 2:
                setUserProperty(ParcelUtils.readParcelable(parcel, UserProperty.CREATOR), ParcelUtils.readParcelable(parcel, ConditionalProperty.CREATOR));
                reply.writeNoException();
                break;
            case 4:
                onAppStart(ParcelUtils.readParcelable(parcel, ConditionalProperty.CREATOR));
                reply.writeNoException();
                break;
            case 5:
                logEventWithOrigin(ParcelUtils.readParcelable(parcel, CallOrigin.CREATOR), parcel.readString(), parcel.readString());
                reply.writeNoException();
                break;
            case 6:
                resetAnalyticsData(ParcelUtils.readParcelable(parcel, ConditionalProperty.CREATOR));
                reply.writeNoException();
                break;
            case 7:
                // The boolean is encoded as an int here, so 1 or -1 both give true and only 0
                // gives false.
                userProperties = getUserPropertiesForApp(ParcelUtils.readParcelable(parcel, ConditionalProperty.CREATOR), parcel.readInt() != 0);
                reply.writeNoException();
                // writeTypedList writes a null list as length -1, so the proxy can tell null apart
                // from an empty list.
                reply.writeTypedList(userProperties);
                break;
            case 9:
                byte[] eventBytes = getEventBytes(ParcelUtils.readParcelable(parcel, CallOrigin.CREATOR), parcel.readString());
                reply.writeNoException();
                reply.writeByteArray(eventBytes);
                break;
            case 10:
                // Reads a long and then three strings, in the same order as the recordTimedEvent
                // parameters.
                recordTimedEvent(parcel.readLong(), parcel.readString(), parcel.readString(), parcel.readString());
                reply.writeNoException();
                break;
            case 11:
                String appInstanceId = getAppInstanceId(ParcelUtils.readParcelable(parcel, ConditionalProperty.CREATOR));
                reply.writeNoException();
                reply.writeString(appInstanceId);
                break;
            case 12:
                setConditionalUserProperty(ParcelUtils.readParcelable(parcel, EventParcel.CREATOR), ParcelUtils.readParcelable(parcel, ConditionalProperty.CREATOR));
                reply.writeNoException();
                break;
            case 13:
                clearConditionalUserProperty(ParcelUtils.readParcelable(parcel, EventParcel.CREATOR));
                reply.writeNoException();
                break;
            case 14:
                // Unlike case 7, this boolean goes through ParcelUtils.readBoolean, so the sender
                // must encode it the way that helper expects.
                userProperties = getUserProperties(parcel.readString(), parcel.readString(), ParcelUtils.readBoolean(parcel), ParcelUtils.readParcelable(parcel, ConditionalProperty.CREATOR));
                reply.writeNoException();
                reply.writeTypedList(userProperties);
                break;
            case 15:
                // Here the boolean comes last, after three strings, which matches
                // getUserPropertiesFiltered's parameter order.
                userProperties = getUserPropertiesFiltered(parcel.readString(), parcel.readString(), parcel.readString(), ParcelUtils.readBoolean(parcel));
                reply.writeNoException();
                reply.writeTypedList(userProperties);
                break;
            case 16:
                userProperties = getConditionalUserPropertiesForApp(parcel.readString(), parcel.readString(), ParcelUtils.readParcelable(parcel, ConditionalProperty.CREATOR));
                reply.writeNoException();
                reply.writeTypedList(userProperties);
                break;
            case 17:
                userProperties = getConditionalUserProperties(parcel.readString(), parcel.readString(), parcel.readString());
                reply.writeNoException();
                reply.writeTypedList(userProperties);
                break;
            case 18:
                resetAppData(ParcelUtils.readParcelable(parcel, ConditionalProperty.CREATOR));
                reply.writeNoException();
                break;
            case 19:
                trackScreenView(ParcelUtils.readParcelable(parcel, Bundle.CREATOR), ParcelUtils.readParcelable(parcel, ConditionalProperty.CREATOR));
                reply.writeNoException();
                break;
            case 20:
                endSession(ParcelUtils.readParcelable(parcel, ConditionalProperty.CREATOR));
                reply.writeNoException();
                break;
            default:
                // Returning false tells the caller that this code was not handled.
                return false;
        }
        // Every handled code falls through to here, and true means the reply has been filled.
        return true;
    }
}
