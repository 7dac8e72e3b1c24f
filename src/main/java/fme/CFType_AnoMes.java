/*
 * Tipo de campo ano/mês de CFLib; passado indica se aceita datas anteriores (sem regras próprias
 * neste programa).
 */
package fme;

class CFType_AnoMes extends CFType
{
	boolean passado = true;

	CFType_AnoMes() {}
	CFType_AnoMes(boolean _passado) { passado = _passado; }
}
